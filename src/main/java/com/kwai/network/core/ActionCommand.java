/*
 * Task that, when executed, passes its command target to the host's command handler and always
 * reports success.
 */
package com.kwai.network.core;

public class ActionCommand extends TemplateTask<CommandTarget> {
    @Override
    public boolean execute() {
        this.host.commandHandler.handle(this.target);
        return true;
    }

    public ActionCommand(TransitionHost host, CommandTarget target) {
        super(host, target);
    }
}
