/*
 * Multi-purpose holder whose kind, fixed by the chosen constructor, says what payload holds: 8 a
 * FlagSource, 4 an AppSetClient, 5 a Component, 7 a Context, 10 a ValueProvider, 11 a Field. The
 * int constructor gives a deque, a main-thread Handler, a ConcurrentHashMap or nothing. Each
 * interface method casts payload to the type it needs without checking kind, so callers must pair
 * each method with the matching constructor. supply either wraps a Component or reads flag
 * overrides from a file, a runs a binder transaction, and increment and remove keep per-key
 * counters.
 */
package app.mediation;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

import inject.DelegateProvider;
import inject.ProvidedValues;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;
import appset.ParcelCodec;

import flags.Absent;
import flags.ApiLevels;
import flags.FlagOverrides;
import flags.FlagSource;
import flags.Present;
import flags.ThrowableCompat;
import flags.ValueSupplier;

import providers.ValueProvider;

import tuples.ValuePair;

import work.Component;
import work.ComponentInstance;
import work.InstanceSource;

public class DataHolder implements com.google.android.gms.common.api.internal.c_2, InstanceSource, ValueSupplier, ValueProvider {
    public final int kind;
    public Object payload;

    public DataHolder(FlagSource flagSource) {
        this.kind = 8;
        this.payload = flagSource;
    }

    public DataHolder(AppSetClient appSetClient) {
        this.kind = 4;
        this.payload = appSetClient;
    }

    public DataHolder(Component component) {
        this.kind = 5;
        this.payload = component;
    }

    public DataHolder(ValueProvider provider) {
        this.kind = 10;
        this.payload = provider;
    }

    public DataHolder(Field field) {
        this.kind = 11;
        this.payload = field;
    }

    /**
     * Sends a synchronous binder call with transaction code 1. It writes the interface token,
     * ParcelCodec.marker, the parcelable and the callback binder in that order. The
     * TaskCompletionSource goes only to AppSetCallback, so only a remote exception surfaces from
     * this method.
     */
    @Override
    public void a(Object serviceClient, Object completionSource) throws RemoteException {
        AppSetClient appSetClient = (AppSetClient) this.payload;
        com.google.android.gms.common.internal.b_2 client = (AppSetServiceClient) serviceClient;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
        Parcelable parcelable = new zza(null, null);
        AppSetCallback callback = new AppSetCallback(source);
        Objects.requireNonNull(service);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.descriptor);
        data.writeInt(ParcelCodec.marker);
        parcelable.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        Parcel reply = Parcel.obtain();
        try {
            service.remote.transact(1, data, reply, 0);
            // readException rethrows an exception written by the remote side. The finally block
            // recycles both parcels whether or not the call throws.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Expects payload to be a DelegateProvider, and passes the value it yields through
     * ProvidedValues.wrap.
     */
    @Override
    public Object get() {
        return ProvidedValues.wrap(((DelegateProvider) this.payload).get());
    }

    /**
     * Counts occurrences per key as a (count, last-update millis) pair. It is synchronized because
     * get-then-put on the ConcurrentHashMap is not atomic by itself. Example: two calls with "k"
     * leave (2, time of the second call).
     */
    public synchronized void increment(String key) {
        ValuePair entry = (ValuePair) ((ConcurrentHashMap) this.payload).get(key);
        if (entry == null) {
            ((ConcurrentHashMap) this.payload).put(key, new ValuePair<>(1, System.currentTimeMillis()));
        } else {
            ((ConcurrentHashMap) this.payload).put(key, new ValuePair<>(((Number) entry.first).intValue() + 1, System.currentTimeMillis()));
        }
    }

    /**
     * Shares the lock with increment, so a removal cannot fall between increment's read and write.
     */
    public synchronized void remove(String key) {
        ((ConcurrentHashMap) this.payload).remove(key);
    }

    /**
     * Kind 5 wraps the Component. Any other kind treats payload as a Context and returns Present
     * overrides only on eng or userdebug builds whose tags contain dev-keys or test-keys, and
     * Absent otherwise. Example: a "user" build returns Absent without touching disk.
     */
    @Override
    public Object supply() {
        if (this.kind == 5) {
            return new ComponentInstance((Component) this.payload, null);
        }
        Context context = (Context) this.payload;
        String buildType = Build.TYPE;
        String buildTags = Build.TAGS;
        if (!buildType.equals("eng") && !buildType.equals("userdebug")) {
            return Absent.INSTANCE;
        }
        if (!(buildTags.contains("dev-keys") || buildTags.contains("test-keys"))) {
            return Absent.INSTANCE;
        }
        // On API levels that support it, the file is read from device-protected storage, switching
        // context only if needed.
        if (ApiLevels.supportsDeviceProtectedStorage() && !context.isDeviceProtectedStorage()) {
            context = context.createDeviceProtectedStorageContext();
        }
        // Disk reads and writes are allowed on this thread for the file access. The policy saved
        // before both are relaxed is restored in the finally block.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            StrictMode.allowThreadDiskWrites();
            File file;
            try {
                // getDir creates the directory if it is missing. A RuntimeException here is logged
                // and treated like a missing file.
                file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
            } catch (RuntimeException e) {
                Log.e("HermeticFileOverrides", "no data dir", e);
                file = null;
            }
            if (file == null || !file.exists()) {
                return Absent.INSTANCE;
            }
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                FlagOverrides overrides;
                try {
                    HashMap<String, Map<String, String>> map = new HashMap<>();
                    // Decoded values, keyed by their encoded form
                    HashMap<String, String> decodedValues = new HashMap<>();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Each line is "group name value", split into at most three parts so the
                        // value may hold spaces, and shorter lines are logged and skipped.
                        // Example: "g a%20b x y" gives group g, name "a b", value "x y".
                        String[] split = line.split(" ", 3);
                        if (split.length != 3) {
                            StringBuilder sb = new StringBuilder(12);
                            sb.append("Invalid: ");
                            sb.append(line);
                            Log.e("HermeticFileOverrides", sb.toString());
                            continue;
                        }
                        String group = new String(split[0]);
                        String name = Uri.decode(new String(split[1]));
                        // Decoded values are cached by their encoded text. A decoding of 1024 or
                        // more characters is cached only when decoding returned the same String
                        // object.
                        String value = decodedValues.get(split[2]);
                        if (value == null) {
                            String encodedValue = new String(split[2]);
                            value = Uri.decode(encodedValue);
                            if (value.length() < 1024 || value == encodedValue) {
                                decodedValues.put(encodedValue, value);
                            }
                        }
                        if (!map.containsKey(group)) {
                            map.put(group, new HashMap<>());
                        }
                        // A repeated name within one group overwrites the earlier value, so the
                        // last line wins.
                        map.get(group).put(name, value);
                    }
                    String valueOf = String.valueOf(file);
                    StringBuilder sb2 = new StringBuilder(valueOf.length() + 7);
                    sb2.append("Parsed ");
                    sb2.append(valueOf);
                    Log.i("HermeticFileOverrides", sb2.toString());
                    overrides = new FlagOverrides(map);
                } catch (Throwable thrown) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable closeError) {
                        ThrowableCompat.INSTANCE.addSuppressed(thrown, closeError);
                    }
                    throw thrown;
                }
                bufferedReader.close();
                return new Present<>(overrides);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Kind 1 holds an ArrayDeque, kind 3 a Handler on the main looper, and kinds 6 and 9 leave
     * payload null. Any other value gets a ConcurrentHashMap. Example: kind 2 gets a map that
     * increment can use.
     */
    public DataHolder(int kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, InstantiationException {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 6) {
                    if (kind != 9) {
                        this.payload = new ConcurrentHashMap();
                        return;
                    }
                    return;
                }
                return;
            }
            Looper mainLooper = Looper.getMainLooper();
            // From API 28 Handler.createAsync is used. Older levels reach the (Looper, Callback,
            // boolean) constructor by reflection with the flag set to true.
            if (Build.VERSION.SDK_INT >= 28) {
                this.payload = Handler.createAsync(mainLooper);
                return;
            }
            try {
                this.payload = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                this.payload = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else if (cause instanceof Error) {
                    throw ((Error) cause);
                } else {
                    throw new RuntimeException(cause);
                }
            }
        } else {
            this.payload = new ArrayDeque();
        }
    }

    public DataHolder(Context context) {
        this.kind = 7;
        this.payload = context;
    }
}
