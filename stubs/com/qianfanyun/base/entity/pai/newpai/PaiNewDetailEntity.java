// Stand-in for com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity (maker's base library): a post's detail,
// used here only as a field type of CustomPostEntity.
package com.qianfanyun.base.entity.pai.newpai;

public class PaiNewDetailEntity {
}
