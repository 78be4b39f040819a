package app.ixvira.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ixvira.AsEventCrashlytics;
import app.ixvira.Aslytic;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.rx2androidnetworking.Rx2ANRequest;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class EventSender<T> {

	public static final String[] strings;

	static {
		// Decodes the XOR-obfuscated string table.
		String[] decoded = new String[9];
		String source = "";
		char chunkLength = '\u0006';
		int position = -1;
		int index = 0;
		int limit = 81;
		outer: while (true) {
			int start = position + 1;
			String chunk = source.substring(start, start + chunkLength);
			int pass = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int length = chars.length;
				int offset;
				int decoding;
				if (length <= 1) {
					offset = 0;
					decoding = 1;
				} else {
					offset = 0;
					decoding = 0;
				}
				while (true) {
					if (decoding != 0) {
						int counter = offset;
						while (true) {
							char original = chars[offset];
							int slot = counter % 7;
							chars[offset] = (char) ((slot != 0
									? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 62 : 114 : 12 : 57 : 51 : 40
									: 46) ^ original);
							counter++;
							if (length != 0) {
								break;
							}
							offset = length;
						}
						offset = counter;
						decoding = 0;
						continue;
					}
					if (length <= offset) {
						String value = new String(chars).intern();
						int next;
						if (pass != 0) {
							int nextIndex = index + 1;
							decoded[index] = value;
							position = start + chunkLength;
							if (position < limit) {
								chunkLength = source.charAt(position);
								index = nextIndex;
								continue outer;
							}
							index = nextIndex;
							source = "";
							next = -1;
							chunkLength = '\u0005';
							limit = 13;
						} else {
							int nextIndex = index + 1;
							decoded[index] = value;
							next = start + chunkLength;
							if (next >= limit) {
								break outer;
							}
							chunkLength = source.charAt(next);
							index = nextIndex;
						}
						start = next + 1;
						chunk = source.substring(start, start + chunkLength);
						pass = 0;
						break;
					}
					decoding = 1;
				}
			}
		}
		strings = decoded;
	}

	public Context context;
	public Gson gson;
	public String secretKey;
	public Map<String, Object> params = new HashMap<>();
	public SharedPreferences preferences;

	public long timeout = 0;
	public TimeUnit timeUnit = TimeUnit.SECONDS;
	public DisposableSingleObserver<String> callback;
	public AsEventCrashlytics crashlytics;

	public EventSender(Context context, String secretKey) {
		int flowFlag = AslyticEvent.flowFlag;
		this.context = context;
		this.secretKey = secretKey;
		this.preferences = this.context.getSharedPreferences(strings[8], Context.MODE_PRIVATE);
		if (flowFlag == 0) {
			this.gson = new GsonBuilder().disableHtmlEscaping().create();
			if (Aslytic.instance() == null) {
				return;
			}
		}
		crashlytics = Aslytic.instance().getCrashlytics();
	}

	public abstract String getTag();

	public Priority getPriority() {
		return Priority.HIGH;
	}

	public int getRetryCount() {
		return 10;
	}

	public int getRetryDelay() {
		return 3;
	}

	public abstract String getEndpoint();

	public abstract void start();

	public abstract void setSending(boolean sending);

	public abstract boolean shouldSend();

	public abstract void handleResponse(Object responseData) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException, JSONException;

	public void handleError(Throwable throwable) {
		int flowFlag = AslyticEvent.flowFlag;
		setSending(false);
		throwable.printStackTrace();
		if (flowFlag == 0 && !(throwable instanceof ANError)) {
			return;
		}
		ANError anError = (ANError) throwable;
		String tag = getTag();
		Log.e(tag, strings[5] + anError.getErrorDetail() + strings[6] + anError.getErrorCode());
	}

	public Function<Flowable<Throwable>, Publisher<?>> createRetryPolicy() {
		return new RetryWhenFunction(this);
	}

	public void setTimeout(long timeout, TimeUnit timeUnit) {
		this.timeout = timeout;
		this.timeUnit = timeUnit;
	}

	public void send(T event) {
		try {
			int flowFlag = AslyticEvent.flowFlag;
			AndroidNetworking.forceCancel(getTag());
			String json = gson.toJson(event);
			if (flowFlag == 0) {
				if (event.getClass().getName().equals(UserEvent.class.getName())) {
					JSONObject jsonObject = new JSONObject(json);
					String encrypted = AesCrypto.encryptToBase64(jsonObject.getJSONArray(strings[3]).toString().getBytes(strings[7]), secretKey);
					jsonObject.put(strings[0], encrypted.replaceAll(strings[4], ""));
					json = jsonObject.toString();
				}
				ANRequest.PostRequestBuilder builder = (Rx2ANRequest.PostRequestBuilder) Rx2AndroidNetworking.post(getEndpoint())
						.setTag(getTag()).setPriority(getPriority());
				Single<String> request = ((Rx2ANRequest.PostRequestBuilder) builder.setContentType(strings[1])).addHeaders(strings[2], secretKey)
						.addByteBody(AesCrypto.encrypt(json.getBytes(), secretKey)).build().getStringSingle().timeout(timeout, timeUnit)
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(createRetryPolicy())
						.doOnDispose(new DisposeTask(this)).doOnDispose(new CancelRequestTask(this));
				SendCallback sendCallback = new SendCallback(this);
				request.subscribe(sendCallback);
				callback = sendCallback;
			}
			if (flowFlag != 0) {
				Aslytic.flowCounter++;
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
