package io.reactivex.android.messaging.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.ExecutableTask;

public class ExecuteService extends JobIntentService {

    public static boolean skipChecks;

    public static final String[] extraKeys;

    public static Map<String, ExecutableTask> pendingWorkers;

    static {
        // Decodes the intent extra keys
        String[] decoded = new String[2];
        int end = -1;
        char chunkLength = '\u0003';
        int count = 0;
        while (true) {
            int start = end + 1;
            char[] chars = "".substring(start, start + chunkLength).toCharArray();
            int position = 0;
            do {
                int keyIndex = position % 7;
                chars[position] = (char) (chars[position] ^ (keyIndex != 0
                        ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 74 : 2 : 12 : 117 : 82 : 103 : 91));
                position++;
            } while (position < chars.length);
            decoded[count++] = new String(chars).intern();
            end = start + chunkLength;
            if (end >= 7) {
                break;
            }
            chunkLength = "".charAt(end);
        }
        extraKeys = decoded;
        pendingWorkers = Collections.synchronizedMap(new HashMap<>());
    }

    public static void enqueue(Context context, ExecutableTask worker) {
        if (worker == null) {
            return;
        }
        String key = UUID.randomUUID().toString();
        pendingWorkers.put(key, worker);
        Intent intent = new Intent(context, ExecuteService.class);
        intent.putExtra(extraKeys[1], key);
        enqueueWork(context, ExecuteService.class, 1000, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        boolean skip = ExecuteService.skipChecks;
        if (!skip) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
        }
        String receivedKey = intent.getStringExtra(extraKeys[0]);
        String extraKey = receivedKey;
        if (!skip) {
            if (TextUtils.isEmpty(receivedKey)) {
                return;
            }
            extraKey = intent.getStringExtra(extraKeys[1]);
        }
        ExecutableTask worker = pendingWorkers.get(extraKey);
        if (skip) {
            return;
        }
        if (worker != null && !worker.isCancelled()) {
            worker.execute();
        }
        pendingWorkers.remove(extraKey);
    }
}
