package request;

import io.reactivex.disposables.Disposable;

/**
 * One request started through RetrofitClient.execute, kept so that a closing screen can cancel it.
 */
public class RequestDisposable implements Disposable {
    private final Disposable disposable;

    public RequestDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
