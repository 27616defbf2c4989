package app.recent;

import app.coroutine.impl.SuspendFrame;
import app.continuation.Continuation2;
import app.binding.ViewBinder;
import app.entity.RecentRemote;

public final class MelleTraSuspendCall extends SuspendFrame {
  public Object result;

  public int label;

  public Object receiver;

  public RecentRemote remote;

  public MelleTraSuspendCall(Continuation2 continuation2) {
    super(continuation2);
  }

  /**
   * Stores the resumed value, then re-enters processMelleTra with this frame, which carries
   * label, receiver and remote across suspensions.
   */
  @Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit flags that this call is being resumed
		this.label |= Integer.MIN_VALUE;
		return ViewBinder.processMelleTra(null, null, this);
	}
}
