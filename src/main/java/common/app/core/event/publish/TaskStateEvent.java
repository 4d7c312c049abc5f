/*
 * Bus event posted each time a task's state is set; the new state is read from the task.
 */
package common.app.core.event.publish;

import common.app.core.upload.PublishTask;

public class TaskStateEvent {
    private final PublishTask task;

    public TaskStateEvent(PublishTask task) {
        this.task = task;
    }

    public PublishTask getTask() {
        return task;
    }
}
