/*
 * Bus event that carries a publish task just passed to the manager's addTask.
 */
package common.app.core.event.publish;

import common.app.core.upload.PublishTask;

public class TaskAddedEvent {
    private final PublishTask task;

    public TaskAddedEvent(PublishTask task) {
        this.task = task;
    }

    public PublishTask getTask() {
        return task;
    }
}
