/*
 * Bus event sent as a task's uploads advance; readers take the progress figures from the task.
 */
package common.app.core.event.publish;

import common.app.core.upload.PublishTask;

public class TaskProgressEvent {
    private final PublishTask task;

    public TaskProgressEvent(PublishTask task) {
        this.task = task;
    }

    public PublishTask getTask() {
        return task;
    }
}
