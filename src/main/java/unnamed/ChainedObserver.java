package unnamed;

public class ChainedObserver extends ResultObserverBase {
	public final ResultChain owner;
	public final boolean notifyOnSuccess;
	public final ResultHandler next;

	public ChainedObserver(final ResultChain owner, final boolean notifyOnSuccess, final ResultHandler next) {

		this.owner = owner;
		this.notifyOnSuccess = notifyOnSuccess;
		this.next = next;
	}

	/**
	 * With notifyOnSuccess set, the index is raised before next sees the result, so next and the
	 * owner's listener both get the new index.
	 */
	public void dispatch(final ChainResult aKME) {

		if (this.notifyOnSuccess) {

			aKME.setIndex(aKME.getIndex() + 1);
		}

		this.next.onResult(aKME);

		// The owner's listener hears of a result only after next has handled it.
		if (ResultChain.getListener(this.owner) != null) {

                    ResultChain.getListener(this.owner).onResult(aKME);
		}
	}

	@Override
	public void onError(final Throwable aThrowable) {

		this.next.onError(aThrowable);
	}

	@Override
	public void onSuccess(final Object anObject) {

		this.dispatch((ChainResult) anObject);
	}
}
