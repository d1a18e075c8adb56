/*
 * Implements UtilsProcessService.ServiceCallback and declares no members of its own.
 */
package webview.install;

import com.kuaishou.webkit.process.UtilsProcessService;

public class ProcessServiceListener implements UtilsProcessService.ServiceCallback {
}
