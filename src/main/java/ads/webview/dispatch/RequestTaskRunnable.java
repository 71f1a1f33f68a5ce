package ads.webview.dispatch;

import adsruntime.AdsRuntime;

/** Serves a request that is already tracked; taskType 5 is the only type WebViewTaskRunnable makes. */
public class RequestTaskRunnable implements Runnable {
    public final ServiceRequest request;
    public final int taskType;

    public RequestTaskRunnable(ServiceRequest request, int taskType) {
        this.request = request;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        AdsRuntime.instance.requestTracker.serve(request.context, request.name, request.data);
    }
}
