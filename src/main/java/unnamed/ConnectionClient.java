package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * A client for connecting with a service.
 *
 * <p>To create an instance of this class, use {@link #newBuilder(Context)}.
 */
public abstract class ConnectionClient {

  /**
   * A builder for {@link ConnectionClient}
   *
   * <p>To obtain a {@link Builder} instance, call {@link ConnectionClient#newBuilder(Context)}.
   */
  public static final class Builder {
    public final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * Creates a {@link ConnectionClient} instance using this builder's configuration.
     *
     * @throws IllegalArgumentException If this {@link Builder} was created
     *     with a null {@link Context}
     */
    @UiThread
    public ConnectionClient build() {
      // The null check runs at build time, not when the builder is created, despite the NonNull
      // hint on newBuilder.
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      // The implementation is picked here, so callers depend only on this abstract type.
      return new ConnectionClientImpl(this.context);
    }
  }

  /**
   * Returns a new instance of {@link Builder} for {@link ConnectionClient}.
   *
   * @param context The {@link Context} with which to create
   */
  @UiThread
  public static Builder newBuilder(@NonNull Context context) {
    // Null is accepted here and rejected later by build.
    return new Builder(context);
  }

  /** Disconnects the {@link ConnectionClient}, if connected. */
  @UiThread
  public abstract void disconnect();

  /**
   * Sets the callback to be used for notification of connection events.
   *
   * @param callback The {@link ConnectionStateListener} to be notified
   */
  @UiThread
  public abstract void setCallback(@NonNull ConnectionStateListener callback);

  /**
   * Returns true iff currently connected.
   */
  @UiThread
  public abstract boolean isConnected();

  /**
   * Returns the current {@link ConnectionDetails} for the {@link ConnectionClient}.
   */
  @UiThread
  public abstract ConnectionDetails fetchState() throws RemoteException;
}
