/*
 * Keeps one shared stack of web containers whose top is the current page; removing a page sends a
 * resume event to the new top.
 */
package app.draggable;

import g40.WebContainer;

import java.util.Stack;

/**
 * 记录打开的web页面，移除页面后恢复栈顶页面
 */
public class PageStack {
    public static class Holder {
        public static final PageStack instance = new PageStack();
    }

    public Stack<WebContainer> stack = new Stack<>();

    private PageStack() {}

    public WebContainer current() {
        return stack.empty() ? null : stack.peek();
    }

    public void push(WebContainer page) {
        stack.push(page);
    }

    public void removeAndResume(WebContainer page) {
        if (!stack.empty()) {
            stack.remove(page);
        }
        // Runs even if the page was absent or not on top; an empty stack means no resume event.
        WebContainer monitor = current();
        if (monitor != null) {
            monitor.sendResumeEvent();
        }
    }
}
