/*
 * Bus event that carries a task the manager has just removed from its list.
 */
package common.app.core.event.publish;

import common.app.core.upload.PublishTask;

public class TaskRemovedEvent {
    private final PublishTask task;

    public TaskRemovedEvent(PublishTask task) {
        this.task = task;
    }

    public PublishTask getTask() {
        return task;
    }
}
