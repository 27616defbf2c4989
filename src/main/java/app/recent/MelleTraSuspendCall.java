package app.recent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.entity.RecentRemote;

public final class MelleTraSuspendCall extends ContinuationImpl {
  public Object result;

  public int label;

  public Object receiver;

  public RecentRemote remote;

  public MelleTraSuspendCall(Continuation continuation2) {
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
		return RecentRemoteSaver.processMelleTra(null, null, this);
	}
}
