// Stand-in for the qianfanyun base library's "drafts changed" event.
package com.qianfanyun.base.entity.event.pai;

public class UpdateDraftEvent {
}
