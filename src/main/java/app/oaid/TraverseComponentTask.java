/*
 * Runs OaidHelper's component-intent traversal on the priority pool. It does so only while the
 * latch count is above zero, so the work is skipped once the latch has reached zero. Any error is
 * swallowed.
 */
package app.oaid;

import com.kuaishou.romid.inlet.OaidHelper;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.threads.PriorityTask;

public class TraverseComponentTask extends PriorityTask{

	public final OaidHelper helper;
	public final CountDownLatch latch;
	public final ArrayList componentIntents;
	
	public TraverseComponentTask(OaidHelper helper, CountDownLatch latch, ArrayList componentIntents) {
		this.helper = helper;
		this.latch = latch;
		this.componentIntents = componentIntents;
	}

	@Override
	public void execute() {
		try {
			if (latch.getCount() > 0) {
				helper.traverseComponentIntentImpl(latch, componentIntents);
			}
		} catch (Throwable e) {
		}
	}

}
