/*
 * Carries one deferred action as a Runnable. Each constructor stores a fixed task code plus two
 * objects, and run() switches on that code, casts target and payload back to the types that
 * constructor took, and performs the matching work. The actions cover ad web views, content
 * fetching, mediation adapter startup, measurement settings, listener delivery, stream copying and
 * an extraction loop. Instances share no state with each other; where locking is needed, the
 * branch takes the lock held by the object passed in. Codes 1 and 2 do nothing, and code 25 is
 * served by the default branch.
 */
package ads.webview.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.mc;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.vh;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import adscore.AdEvent;
import adscore.AdEventBridge;
import adscore.AdWebViewHolder;
import adscore.AdapterException;
import adscore.AdsExecutorService;
import adscore.CallResult;
import adscore.CallbackHost;
import adscore.CallbackRelay;
import adscore.ContentScanResult;
import adscore.ErrorEventDispatcher;
import adscore.ErrorListener;
import adscore.Flag;
import adscore.FlagRegistry;
import adscore.Flags;
import adscore.GmsgDispatcher;
import adscore.MediationAdapterEntry;
import adscore.MessageDeliveryException;
import adscore.StateHolder;
import adscore.StateReceiver;
import adscore.StateUpdates;
import adscore.UpdateData;
import adscore.UpdateDispatcher;
import adscore.UpdateListener;

import adsruntime.AdsRuntime;

import client.ClientHandle;

import dynamic.WrappedObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import logging.TaggedLogger;

import measurementcore.AppSettings;
import measurementcore.ConfigFlags;
import measurementcore.MeasurementEngine;
import measurementcore.MeasurementServiceStub;
import measurementcore.MeasurementStateManager;
import measurementcore.PropertyRecord;

import org.json.JSONObject;

import extraction.CompletionNotifier;
import extraction.ExtractionCallback;
import extraction.ExtractionController;
import extraction.ExtractionException;
import extraction.ExtractionTask;
import extraction.ExtractorLoop;
import extraction.PackCompletionTask;
import extraction.SessionLock;
import extraction.SliceExtractionTask;
import extraction.SliceMergeTask;
import extraction.SliceMetadataTask;
import extraction.SlicePatchTask;
import extraction.SliceVerificationTask;

import remote.RemoteCallback;

import tasks.CompletionListener;
import tasks.ListenerRegistration;
import tasks.PendingResult;

import wrapping.ObjectWrappers;

public final class WebViewTaskRunnable implements Runnable {
  /**
   * Task code set by each constructor; it selects the branch of run(), where codes 0 to 24 have
   * their own cases and 25 falls to default.
   */
  public final int taskType;
  /**
   * First object for the task; which constructor argument lands here varies, for example the
   * request for code 0 but the callback, not the service, for code 22.
   */
  public final Object target;
  /**
   * Second object for the task, which run() casts back to the type the matching constructor
   * accepted.
   */
  public final Object payload;

  /**
   * WebViewTaskRunnable(WebView webView, String url).
   *
   * @param webView WebView.
   * @param url URL.
   */
  public WebViewTaskRunnable(WebView webView, String url) {
    // Code 12 makes run() load the URL into the given WebView.
    taskType = 12;
    this.target = webView;
    this.payload = url;
  }

  @Override
  public final void run() {
    // The task type is fixed by the constructor that built this runnable.
    switch (taskType) {
      // Code 0: a request not yet tracked is only recorded, while one already tracked is handed to
      // the executor as a new RequestTaskRunnable with code 5, so the first sighting executes
      // nothing.
      case 0: {
        ServiceRequest request = (ServiceRequest)target;
        Objects.requireNonNull(request);
        AdsRuntime runtime = AdsRuntime.instance;
        if (!runtime.requestTracker.isTracked(request.context, request.name, request.data)) {
          runtime.requestTracker.track(request.context, request.name, request.data);
        } else {
          ((ExecutorService)(AdsExecutorService)payload).execute(new RequestTaskRunnable(request, 5));
        }
      }

      break;
      // Codes 1 and 2, both built from a CallbackHost, perform no work here.
      case 1:
      case 2:
        break;
      case 3: {
        n4_2 fetcher = (n4_2)payload;
        View view = (View)target;
        Objects.requireNonNull(fetcher);
        try {
          // A fresh content object is built from the fetcher's fields on every run, so each run
          // scans into its own object.
          k4_2 content = new k4_2(fetcher.f, fetcher.g, fetcher.h, fetcher.i, fetcher.j,
                  fetcher.k, fetcher.r, fetcher.u);
          Context context = AdsRuntime.instance.contextProvider.getContext();
          // Skip views that are already tagged with this content id.
          if (context != null && !TextUtils.isEmpty(fetcher.s)) {
            Resources resources = context.getResources();
            Flag<String> tagFlag = Flags.contentFetchViewTag;
            // The tag key is the id resource whose name is the flag's configured string, looked up
            // in the app's own package, and the view is skipped only when its tag equals
            // fetcher.s.
            String tag = (String)view.getTag(resources.getIdentifier(
                    FlagRegistry.instance.values.get(tagFlag), "id", context.getPackageName()));
            if (tag != null && tag.equals(fetcher.s)) {
              break;
            }
          }
          // The scan fills content and returns counts, and content.b() runs before those counts
          // are checked.
          ContentScanResult result = fetcher.a(view, content);
          content.b();
          // Nothing is queued when both counts are zero; with secondaryCount 0, content.k must
          // also be nonzero and the content must not already be in queue.c, which is checked while
          // holding queue.b.
          if (result.primaryCount == 0 && result.secondaryCount == 0) {
            break;
          }
          int secondaryCount = result.secondaryCount;
          if (secondaryCount == 0 && content.k == 0) {
            break;
          }
          if (secondaryCount == 0) {
            com.google.android.gms.internal.ads.d0_2 queue = fetcher.d;
            // Leaving the switch with break inside this block releases queue.b on the way out.
            synchronized (queue.b) {
              if (((List)queue.c).contains(content)) {
                break;
              }
            }
          }
          // Only content with a nonzero secondaryCount, or with nonzero k and not yet queued,
          // reaches this call.
          fetcher.d.f(content);
        } catch (Exception ex) {
          // Any exception from the fetch is logged and reported under the name
          // ContentFetchTask.fetchContent instead of propagating out of run().
          AdLog.logError("Exception in fetchContentOnUIThread", ex);
          lg state = AdsRuntime.instance.adsState;
          te.d(state.e, state.f).a((Throwable)ex, "ContentFetchTask.fetchContent");
        }
      }

      break;
      case 4: {
        cc cc = (cc)target;
        // Code 4 forwards the stored string unchanged.
        cc.a.a((String)payload);
        break;
      }
      case 5: {
        {
          // Code 5 wraps the client handle with ObjectWrappers and passes it over a remote
          // interface; a RemoteException is logged and swallowed.
          vh vh = (vh)payload;
          try {
            ((yc)vh.b).d0(ObjectWrappers.wrap((ClientHandle)target));
          } catch (RemoteException e2) {
            AdLog.logRemoteCallError("#007 Could not call remote method.", e2);
          }
        }
        break;
      }
      case 6: {
        GmsgDispatcher dispatcher = (GmsgDispatcher)target;
        AdWebViewHolder holder = dispatcher.webViewHolder;
        // Code 6 parses the string into a Uri first; with no client on the holder's web view the
        // message is dropped with only a warning.
        Uri uri = Uri.parse((String)payload);
        kh webViewClient = ((mh)holder.webView).s;
        if (webViewClient == null) {
          AdLog.logWarning("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
        } else {
          webViewClient.y(uri);
        }
        break;
      }
      case 7: {
        wh ims = (wh)target;
        Runnable mads = (Runnable)payload;
        Objects.requireNonNull(ims);
        // Code 7 must run on the main thread, and checkMainThread throws otherwise.
        com.google.android.gms.common.internal.Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
        Map<String, nc> adapterConfigs =
                ((com.google.android.gms.ads.internal.util.n_2)AdsRuntime.instance.adsState.c()).b().c;
        // With no adapter configurations nothing runs, not even the supplied runnable.
        if (!(adapterConfigs.isEmpty())) {
          // The runnable runs first; if it throws, the whole adapter pass is abandoned by
          // returning.
          if (mads != null) {
            try {
              mads.run();
            } catch (Throwable t) {
              AdLog.logFailure("Could not initialize rewarded ads.", t);
              return;
            }
          }

          // Adapters are initialized only when the reference held at ims.c.b is set.
          if (ims.c.b.get() != null) {
            // Groups settings by adapter name: each name in mc.a gets a list of the mc.g values
            // seen with it, so two configs listing X, one with g = s1 and one with g null, give X
            // -> [s1], and a name seen only with a null g still gets an empty list.
            HashMap<String, List<String>> map = new HashMap();
            Iterator<nc> iterator = adapterConfigs.values().iterator();

            // The outer loop body runs once and is left by the break after the adapter pass.
            while(true) {
              while(iterator.hasNext()) {
                nc config = iterator.next();

                for (mc mc : config.a) {
                  String mads_string = mc.g;

                  for (String mads_string2 : mc.a) {
                    List ads_list;
                    if (!map.containsKey(mads_string2)) {
                      ads_list = new ArrayList();
                      map.put(mads_string2, ads_list);
                    }

                    if (mads_string != null) {
                      ads_list = (List)map.get(mads_string2);
                      ads_list.add(mads_string);
                    }
                  }
                }
              }

              // One JSONObject, created empty, is passed to every adapter lookup.
              JSONObject mads_json = new JSONObject();
              Iterator<Map.Entry<String, List<String>>> entryIterator = map.entrySet().iterator();

              while(entryIterator.hasNext()) {
                Map.Entry<String, List<String>> entry = entryIterator.next();
                String adapterName = entry.getKey();

                try {
                  // A null entry, or an adapter whose a() returns true, is skipped without
                  // logging.
                  MediationAdapterEntry adapterEntry = ims.d.a(adapterName, mads_json);
                  if (adapterEntry != null) {
                    wm adapter = (wm)adapterEntry.adapter;
                    if (!adapter.a()) {
                      boolean ready;
                      try {
                        // Throwables from the readiness check and from initialization are wrapped
                        // in AdapterException, so the catch below logs them for that adapter and
                        // the loop moves on to the next name.
                        ready = adapter.a.p();
                      } catch (Throwable t) {
                        throw new AdapterException(t);
                      }

                      if (ready) {
                        pk adapterListener = (pk)adapterEntry.adapterListener;
                        List adapterSettings = (List)entry.getValue();
                        Context context = ims.a;

                        try {
                          // Initialization gets the context wrapped in WrappedObject, the entry's
                          // listener, and the grouped settings list for this adapter name.
                          adapter.a.m3(new WrappedObject<>(context), adapterListener, adapterSettings);
                        } catch (Throwable t) {
                          throw new AdapterException(t);
                        }

                        AdLog.logInfo("Initialized rewarded video mediation adapter " + adapterName);
                      }
                    }
                  }
                } catch (AdapterException ex) {
                  AdLog.logFailure("Failed to initialize rewarded video mediation adapter \"" + adapterName + "\"", ex);
                }
              }

              break;
            }
          }
        }
        break;
      }
      case 8: {
        // Code 8 copies the state while holding holder.lock and applies it after releasing the
        // lock, so the receiver update never runs under that lock.
        StateHolder holder = (StateHolder)target;
        StateReceiver receiver = (StateReceiver)payload;
        int state;
        synchronized(holder.lock){
          state = holder.state;
        }
        StateUpdates.apply(receiver.target, state);
        break;
      }
      case 9: {
        AdEventBridge bridge = (AdEventBridge)target;
        AdEvent event = (AdEvent)payload;
        // Code 9 forwards the event to the bridge owner's listener on whatever thread runs this
        // task.
        bridge.owner.eventListener.handleAdEvent(event);
        break;
      }
      case 10: {
        InputStream inputstream = (InputStream)target;
        ParcelFileDescriptor parcelfiledescriptor = (ParcelFileDescriptor)payload;
        // Both streams are closed on every path; I/O failures are ignored.
        try (InputStream input = inputstream;
             OutputStream autocloseoutputstream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelfiledescriptor)) {
          // The false argument leaves closing to the try block, and 1024 is the copy buffer size
          // in bytes.
          com.google.android.gms.common.util.IOUtils.copyStream(input, autocloseoutputstream, false, 1024);
        } catch (IOException e) {
          return;
        }
        break;
      }
      case 11: {
        CallbackRelay relay = (CallbackRelay)target;
        in in = (in)payload;
        // Code 11 delivers the payload to the relay target's callbacks.
        relay.target.callbacks.deliverCallback(in);

        break;
      }
      case 12: {
        WebView mAdWebView = (WebView)target;
        String url = (String)payload;
        mAdWebView.loadUrl(url);
        break;
      }
      case 13: {
        sq sq = (sq)target;
        fp fp = (fp)payload;
        sq.t(fp);
        break;
      }
      case 14: {
        iy iy = (iy)payload;
        try {
          // Code 14: a MessageDeliveryException is logged and rethrown as RuntimeException, so it
          // escapes run() to the thread or executor running this task.
          fy.H(iy);
        } catch (MessageDeliveryException e) {
          ql.c("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
          throw new RuntimeException(e);
        }
        break;
      }
      case 15: {
        ErrorEventDispatcher dispatcher = (ErrorEventDispatcher)target;
        Exception exception = (Exception)payload;
        // Codes 15 and 16 pass the exception or update data straight to the dispatcher's listener.
        ErrorListener listener = dispatcher.errorListener;
        listener.onError(exception);
        break;
      }
      case 16: {
        UpdateDispatcher dispatcher = (UpdateDispatcher)target;
        UpdateData data = (UpdateData)payload;
        UpdateListener listener = dispatcher.updateListener;
        listener.onUpdate(data);
        break;
      }
      case 17: {
        MeasurementServiceStub task = (MeasurementServiceStub)payload;
        // Code 17 makes sure the engine is initialized before touching settings; a property whose
        // value is null is removed, any other value is set.
        task.engine.ensureInitialized();
        if (((PropertyRecord)target).property.getValue() == null) {
          MeasurementEngine engine = task.engine;
          PropertyRecord record = (PropertyRecord)target;
          Objects.requireNonNull(engine);
          // The record's appId must be non-null, and the change is applied only when the engine
          // has settings for that app, otherwise it is dropped without logging.
          String s = record.appId;
          Objects.requireNonNull(s,"null reference");
          AppSettings settings = engine.getAppSettings(s);
          if (settings != null) {
            engine.removeProperty(record, settings);
          }
        } else {
          MeasurementEngine engine = task.engine;
          PropertyRecord record = (PropertyRecord)target;
          Objects.requireNonNull(engine);
          String s = record.appId;
          Objects.requireNonNull(s,"null reference");
          AppSettings settings = engine.getAppSettings(s);
          if (settings != null) {
            engine.setProperty(record, settings);
          }
        }
        break;
      }
      case 18: {
        MeasurementServiceStub task = (MeasurementServiceStub)payload;
        task.engine.ensureInitialized();
        // Code 18 initializes the engine, then hands it the settings object.
        task.engine.handleAppSettings((AppSettings)target);
        break;
      }
      case 19: {
        // Code 19 stores the looked-up config value while holding the reference's monitor and
        // notifies in finally, so a thread waiting on that reference wakes even if the lookup
        // throws; notify needs the monitor, which this block holds.
        synchronized ((AtomicReference)target) {
          try {
            AtomicReference atomicReference = (AtomicReference)target;
            atomicReference.set(((MeasurementStateManager) payload).host.config.getConfigValue(
                    ((MeasurementStateManager) payload).host.getIdentity().getAppId(), ConfigFlags.lookupSetting));
          } finally {
            ((AtomicReference)target).notify();
          }

        }
        break;
      }
      case 20: {
        MeasurementStateManager manager = (MeasurementStateManager)payload;
        // Code 20 applies the Boolean with the second argument fixed to true.
        manager.applyEnabled((Boolean)target, true);
        break;
      }
      case 21: {
        com.google.android.gms.measurement.internal.o_2 o = (com.google.android.gms.measurement.internal.o_2)payload;
        com.google.android.gms.measurement.internal.e_2 e = o.d;
        // Code 21 logs a failure when o.d is absent; otherwise the settings must be non-null, are
        // sent through W2, and o.t() runs only after the send succeeds.
        if (e == null) {
          o.a.q().f.a("Failed to send consent settings to service");
        } else {
          try {
            Objects.requireNonNull((AppSettings)target,"null reference");
            e.W2((AppSettings)target);
            o.t();
          } catch (RemoteException ex) {
            o.a.q().f.b("Failed to send consent settings to the service", ex);
          }
        }

        break;
      }
      case 22: {
        ((AppMeasurementDynamiteService)payload).a.A().C((RemoteCallback)target, ((AppMeasurementDynamiteService)payload).a.b());
        break;
      }
      case 23: {
        ListenerRegistration registration = (ListenerRegistration)payload;
        // Code 23 reads the listener and calls it while holding the registration lock, so any code
        // that clears the listener under the same lock waits for the call to finish.
        synchronized(registration.lock) {
          CompletionListener listener = registration.completionListener;
          if (listener != null) {
            PendingResult result = (PendingResult)target;
            listener.onComplete(result.getResult());
          }

        }
        break;
      }
      case 24: {
        ExtractionController controller = (ExtractionController)target;
        Bundle bundle = (Bundle)payload;
        SessionLock sessionLock = controller.sessionLock;
        // Code 24 applies the bundle under the session lock, and the extractor loop starts only
        // when that returns true.
        Boolean applied = (Boolean)sessionLock.runLocked(new BundleApplier(sessionLock, bundle));
        if (applied.booleanValue())
        {
          ExtractorLoop loop = controller.extractorLoop;
          Objects.requireNonNull(loop);
          TaggedLogger logger = ExtractorLoop.logger;
          logger.info("Run extractor loop");
          // compareAndSet lets only one caller run the loop; a second caller logs a warning and
          // returns while the first keeps draining tasks.
          if (loop.looping.compareAndSet(false, true)) {
            while(true){
              ExtractionTask task = null;
              try{
                // An error fetching the next task marks its session failed when sessionId is 0 or
                // more; task stays null, so the loop then stops and clears looping.
                task = loop.taskQueue.nextTask();
              } catch (ExtractionException ex) {
                logger.error("Error while getting next extraction task: %s", ex.getMessage());
                if (ex.sessionId >= 0) {
                  ((ExtractionCallback)loop.callbackProvider.getCallback()).onSessionFailed(ex.sessionId);
                  loop.handleFailure(ex.sessionId, ex);
                }
              }

              // No next task ends the loop, and resetting looping before break lets a later call
              // start a new loop.
              if (task == null) {
                loop.looping.set(false);
                break;
              }

              // Each task goes to the handler for its class; a failure in one task reports its
              // session as failed and the loop continues with the next task.
              try {
                if (task instanceof SliceExtractionTask) {
                  loop.sliceExtractor.extract((SliceExtractionTask)task);
                } else if (task instanceof SliceMergeTask) {
                  loop.sliceMerger.merge((SliceMergeTask)task);
                } else if (task instanceof SliceVerificationTask) {
                  loop.sliceVerifier.verify((SliceVerificationTask)task);
                } else if (task instanceof SlicePatchTask) {
                  loop.slicePatcher.patch((SlicePatchTask)task);
                } else if (task instanceof SliceMetadataTask) {
                  loop.metadataWriter.write((SliceMetadataTask)task);
                } else if (task instanceof PackCompletionTask) {
                  loop.completionHandler.complete((PackCompletionTask)task);
                } else {
                  logger.error("Unknown task type: %s", task.getClass().getName());
                }
              } catch (Exception ex) {
                logger.error("Error during extraction task: %s", ex.getMessage());
                ((ExtractionCallback)loop.callbackProvider.getCallback()).onSessionFailed(task.sessionId);
                loop.handleFailure(task.sessionId, ex);
              }
            }
          } else {
            logger.warning("runLoop already looping; return");
          }
        }
        break;
      }
      default: {
        // Only code 25 reaches default, which passes the task's pack name, version and token to
        // the notifier's callback.
        CompletionNotifier notifier = (CompletionNotifier) target ;
        PackCompletionTask task = (PackCompletionTask) payload;
        notifier.callback.notifyComplete(task.packName, task.version, task.token);
        break;
      }
    }

  }

  /**
   * Code 3 puts the fetcher in payload and the view in target, the reverse of the argument order.
   */
  public WebViewTaskRunnable(n4_2 fetcher, View view) {
    taskType = 3;
    this.payload = fetcher;
    this.target = view;
  }

  public WebViewTaskRunnable(cc cc, String value) {
    taskType = 4;
    this.target = cc;
    this.payload = value;
  }

  public WebViewTaskRunnable(vh vh, ClientHandle handle) {
    taskType = 5;
    this.payload = vh;
    this.target = handle;
  }

  public WebViewTaskRunnable(wh ims, Runnable mads) {
    taskType = 7;
    this.target = ims;
    this.payload = mads;
  }

  public WebViewTaskRunnable(sq sq, fp fp) {
    taskType = 13;
    this.target = sq;
    this.payload = fp;
  }

  public WebViewTaskRunnable(fy fy, iy iy) {
    taskType = 14;
    this.target = fy;
    this.payload = iy;
  }

  public WebViewTaskRunnable(AppMeasurementDynamiteService service, RemoteCallback callback) {
    taskType = 22;
    this.payload = service;
    this.target = callback;
  }

  public WebViewTaskRunnable(com.google.android.gms.measurement.internal.o_2 o, AppSettings settings) {
    taskType = 21;
    this.payload = o;
    this.target = settings;
  }

  public WebViewTaskRunnable(GmsgDispatcher dispatcher, String uri) {
    taskType = 6;
    this.target = dispatcher;
    this.payload = uri;
  }

  public WebViewTaskRunnable(StateHolder holder, StateReceiver receiver) {
    taskType = 8;
    this.target = holder;
    this.payload = receiver;
  }

  public WebViewTaskRunnable(AdEventBridge bridge, AdEvent event) {
    taskType = 9;
    this.target = bridge;
    this.payload = event;
  }

  public WebViewTaskRunnable(CallbackRelay relay, in in) {
    taskType = 11;
    this.target = relay;
    this.payload = in;
  }

  /**
   * Codes 1 and 2 store the host as payload, but run() does nothing for either.
   */
  public WebViewTaskRunnable(CallbackHost host, CallResult result) {
    taskType = 1;
    this.payload = host;
    this.target = result;
  }

  public WebViewTaskRunnable(CallbackHost host, String value) {
    taskType = 2;
    this.payload = host;
    this.target = value;
  }

  public WebViewTaskRunnable(ErrorEventDispatcher dispatcher, Exception exception) {
    taskType = 15;
    this.target = dispatcher;
    this.payload = exception;
  }

  public WebViewTaskRunnable(UpdateDispatcher dispatcher, UpdateData data) {
    taskType = 16;
    this.target = dispatcher;
    this.payload = data;
  }

  /**
   * Code 0 needs the executor so an already tracked request can be rerun from run().
   */
  public WebViewTaskRunnable(ServiceRequest request, AdsExecutorService executor) {
    taskType = 0;
    this.target = request;
    this.payload = executor;
  }

  public WebViewTaskRunnable(InputStream inputStream, ParcelFileDescriptor descriptor) {
    taskType = 10;
    this.target = inputStream;
    this.payload = descriptor;
  }

  /**
   * Codes 17 and 18 both keep the stub in payload, with the record or the settings as target.
   */
  public WebViewTaskRunnable(MeasurementServiceStub stub, PropertyRecord record) {
    taskType = 17;
    this.payload = stub;
    this.target = record;
  }

  public WebViewTaskRunnable(MeasurementServiceStub stub, AppSettings settings) {
    taskType = 18;
    this.payload = stub;
    this.target = settings;
  }

  public WebViewTaskRunnable(MeasurementStateManager manager, Boolean enabled) {
    taskType = 20;
    this.payload = manager;
    this.target = enabled;
  }

  /**
   * Code 19 keeps the reference as target so run() can synchronize and notify on that same object.
   */
  public WebViewTaskRunnable(MeasurementStateManager manager, AtomicReference reference) {
    taskType = 19;
    this.payload = manager;
    this.target = reference;
  }

  public WebViewTaskRunnable(ListenerRegistration registration, PendingResult result) {
    taskType = 23;
    this.payload = registration;
    this.target = result;
  }

  /**
   * Code 24 is the only task that can run the extractor loop.
   */
  public WebViewTaskRunnable(ExtractionController controller, Bundle bundle) {
    taskType = 24;
    this.target = controller;
    this.payload = bundle;
  }

  public WebViewTaskRunnable(CompletionNotifier notifier, PackCompletionTask task) {
    taskType = 25;
    this.target = notifier;
    this.payload = task;
  }
}
