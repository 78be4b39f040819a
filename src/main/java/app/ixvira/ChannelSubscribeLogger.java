package app.ixvira;

import android.util.Log;

public class ChannelSubscribeLogger extends Aslytic.DefaultOnSubcribeChannel {
	public static final String[] messages;

	static {
		// Decodes the XOR-obfuscated string table.
		String[] decoded = new String[4];
		String source = "";
		char chunkLength = '\u0010';
		int position = -1;
		int index = 0;
		int limit = 24;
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
							chars[offset] = (char) (original ^ (slot != 0
									? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 89 : 33 : 92 : 15 : 106 : 93
									: 79));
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
							chunkLength = '\u000f';
							limit = 23;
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
		messages = decoded;
	}

	private final Aslytic aslytic;

	public ChannelSubscribeLogger(Aslytic aslytic) {
		this.aslytic = aslytic;
	}

	@Override
	public void onSubcribeChannelFailure(String key, Exception e) {
		Log.wtf(messages[3], messages[2] + key);
	}

	@Override
	public void onSubcribeChannelSuccess(String key) {
		Log.wtf(messages[1], messages[0] + key);
	}
}
