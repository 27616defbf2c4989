/*
 * Runs one of twenty jobs chosen by an integer kind, reading its inputs from four untyped Object
 * slots that a constructor or the caller fills in. The jobs include starting interstitial,
 * rewarded, rewarded-interstitial and app-open ad loads, a preload request, a database transaction
 * under runBlocking, an mDNS service resolve, connecting to discovery callbacks through a pooled
 * client with retries, copying bytes between two transports, a menu close, and measurement work
 * such as collecting queued upload batches, storing default event parameters and forwarding
 * requests over a remote service connection. The helper methods are called from kinds 7 and 8 in
 * run. They share the connection in thirdArg, the callback info in firstArg, the handler in
 * secondArg and the registry in fourthArg. Which slot holds which object depends on both the
 * constructor and the kind, so a task built with mismatched slots fails with ClassCastException
 * when run.
 */
package app.task;

import discovery.CallbackRegistry;
import discovery.JmdnsHolder;

import adsclient.PreloadManager;
import adsclient.PreloadRegistry;
import adsclient.QueueReporter;

import room.TransactionBlock;
import room.TransactionBody;

import service.DiscoveryCallbackHandler;

import rpc.RpcException;

import mdns.ServiceResolver;

import transport.TransportException;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;

import com.zalnovex.universal.tv.remote.data.db.RemoteDatabase_Impl;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzbmq;
import com.google.android.gms.internal.ads.zzbui;
import com.google.android.gms.internal.ads.zzbwz;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbyz;
import com.google.android.gms.internal.ads.zzdrx;
import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import callback.CallbackClient;
import callback.CallbackInfo;

import kotlin.coroutines.CoroutineContext;

import measurement.AppInfo;
import measurement.EventParcel;
import measurement.EventUtils;
import measurement.MeasurementApi;
import measurement.MeasurementEngine;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementServiceClient;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementStore;
import measurement.ProtoUtils;
import measurement.QueuedBatch;
import measurement.RemoteServiceBridge;
import measurement.StoredEvent;
import measurement.UploadBatch;
import measurement.UploadBatchCallback;
import measurement.UploadBatchFilter;
import measurement.UploadBatchList;
import measurement.UploadBatchReceiver;

import core.Logger;

import kotlinx.coroutines.BuildersKt;

import adrequest.AdRequestParcel;

/**
 * Each instance is a single job. The same class is also reused for the follow-up task that case 14
 * queues.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and, for the failure path, in notifyConnectFailure. It is final,
     * so a task cannot switch jobs after it is built. Any value without its own case, including 20
     * and above or negatives, falls to the default app-open load.
     */
    public final int kind;
    /**
     * The four slots are public and mutable, and run reads them only when it executes. Values
     * assigned after construction but before run are therefore the ones used.
     */
    public Object firstArg;
    public Object thirdArg;
    public Object secondArg;
    public Object fourthArg;

    /**
     * Leaves all four slots null. The caller must assign the slots its kind reads before run
     * executes, because most cases cast and dereference them without a null check.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * The log text depends on the exception type. WptException and TransportException are logged
     * with their numeric type and message but without a stack trace. Any other exception is logged
     * with the throwable attached.
     */
    public static void logCallbackConnectError(Exception exc, CallbackInfo callbackInfo) {
        if (exc instanceof wpt.WptException) {
            Logger.error("CallbackConnectionCache", "Exception (WPTException), when attempting to connect to callback:" + Logger.describe(callbackInfo) + ", reason=" + ((wpt.WptException) exc).type + ", message=" + exc.getMessage(), null);
        } else if (exc instanceof TransportException) {
            Logger.error("CallbackConnectionCache", "Exception (TTransportException), when attempting to connect to callback:" + Logger.describe(callbackInfo) + ", reason=" + ((TransportException) exc).type + ", message=" + exc.getMessage(), null);
        } else {
            Logger.error("CallbackConnectionCache", "Failed to connect to callback: " + Logger.describe(callbackInfo), exc);
        }
    }

    /**
     * Writes the same messages as logCallbackConnectError. The retry loops in
     * createDiscoveryClient and case 8 call this variant.
     */
    public static void logCallbackConnectRetryError(Exception exc, CallbackInfo callbackInfo) {
        if (exc instanceof wpt.WptException) {
            Logger.error("CallbackConnectionCache", "Exception (WPTException), when attempting to connect to callback:" + Logger.describe(callbackInfo) + ", reason=" + ((wpt.WptException) exc).type + ", message=" + exc.getMessage(), null);
        } else if (exc instanceof TransportException) {
            Logger.error("CallbackConnectionCache", "Exception (TTransportException), when attempting to connect to callback:" + Logger.describe(callbackInfo) + ", reason=" + ((TransportException) exc).type + ", message=" + exc.getMessage(), null);
        } else {
            Logger.error("CallbackConnectionCache", "Failed to connect to callback: " + Logger.describe(callbackInfo), exc);
        }
    }

    /**
     * Used by kind 7. It takes a client from the connection's pool and hands it to the
     * ConnectHandler in secondArg. The pool acquire happens only while the connection is marked
     * valid. An invalid connection ends the method silently, with no delivery and no failure
     * report.
     */
    private void notifyClientReady() {
        Object client;
        // The connection monitor is held for the whole acquire. This keeps acquisition from
        // overlapping with getDiscoveryClient and other holders of the same lock. The inner
        // synchronized on the same object is reentrant and adds no extra blocking.
        synchronized (this.thirdArg) {
            service.CallbackConnection connection = (service.CallbackConnection) this.thirdArg;
            boolean valid;
            synchronized (connection) {
                valid = connection.valid;
            }
            client = null;
            if (valid) {
                core.ClientPool pool = connection.pool;
                synchronized (pool) {
                    try {
                        // Waits up to 2000 (in the pool's time unit) for a client. An RpcException
                        // means no client is available within that limit.
                        client = pool.acquire(2000);
                    } catch (RpcException e) {
                        logCallbackConnectError(e, (CallbackInfo) this.firstArg);
                        notifyConnectFailure(e);
                        // The failure is reported before the pool is closed. Because client stays
                        // null, the delivery step below is skipped.
                        pool.close();
                    }
                }
            }
        }
        // The client is handed over outside the connection lock.
        if (client != null) {
            try {
                // Locking the client serializes delivery with any other code that uses this client
                // under its monitor, as case 8 does around invoke.
                synchronized (client) {
                    ((core.ConnectHandler) this.secondArg).deliver(client);
                }
            } catch (Exception e2) {
                // A failure during delivery is logged and reported in the same way as an acquire
                // failure. Here the pool is left open.
                logCallbackConnectError(e2, (CallbackInfo) this.firstArg);
                notifyConnectFailure(e2);
            }
        }
    }

    /**
     * Makes up to three acquire attempts. After each RpcException the current pool is closed and a
     * fresh pool, built from the callback info with a config argument of 10, is installed on the
     * connection. Example: fail, fail, succeed returns the client from the third pool. Three
     * failures report the last error and return null, and the connection keeps a new pool that has
     * not been tried.
     */
    public CallbackClient createDiscoveryClient(core.ClientPool pool) {
        CallbackClient client;
        // Only the pool passed in is locked. The replacement pools created below are used without
        // holding their own monitors.
        synchronized (pool) {
            int i = 0;
            core.ClientPool currentPool = pool;
            client = null;
            RpcException lastError = null;
            // i counts failures only, so a success on the first try leaves i at 0 and ends the
            // loop.
            while (i < 3 && client == null) {
                try {
                    Logger.debug("CallbackConnectionCache", "Create client for service discovery callback: Retry= " + i, null);
                    client = (CallbackClient) currentPool.acquire(2000);
                } catch (RpcException e) {
                    lastError = e;
                    logCallbackConnectRetryError(lastError, (CallbackInfo) this.firstArg);
                    i++;
                    currentPool.close();
                    // The replacement pool serves the next attempt and stays on the connection.
                    currentPool = new core.ClientPool((CallbackInfo) this.firstArg, new config.ClientPoolConfig(10));
                    ((service.CallbackConnection) this.thirdArg).pool = currentPool;
                }
            }
            // lastError is non-null here, because the loop can end without a client only after
            // three caught failures.
            if (client == null) {
                notifyConnectFailure(lastError);
            }
        }
        return client;
    }

    /**
     * Returns null without any attempt when the connection is not valid. Otherwise it runs the
     * whole retry sequence of createDiscoveryClient while holding the connection lock.
     */
    public CallbackClient getDiscoveryClient() {
        CallbackClient client;
        synchronized (this.thirdArg) {
            service.CallbackConnection connection = (service.CallbackConnection) this.thirdArg;
            boolean valid;
            synchronized (connection) {
                valid = connection.valid;
            }
            client = valid ? createDiscoveryClient(connection.pool) : null;
        }
        return client;
    }

    /**
     * Reports a connection failure to the handler in secondArg. Kind 7 treats that handler as a
     * ConnectHandler, and every other kind treats it as a DiscoveryCallbackHandler. Only
     * WptException and TransportException are acted on. A null or any other exception does
     * nothing. An RpcException thrown by the handler is logged, not rethrown.
     */
    public void notifyConnectFailure(Exception exc) {
        switch (this.kind) {
            case 7:
                if (exc instanceof wpt.WptException) {
                    wpt.WptException wptException = (wpt.WptException) exc;
                    // Only type 1006 removes the callback from the registry in fourthArg, and that
                    // happens before the handler is told. The handler receives every WptException
                    // type.
                    if (wptException.type == 1006) {
                        ((CallbackRegistry) this.fourthArg).dropCallback((CallbackInfo) this.firstArg);
                    }
                    core.ConnectHandler connectHandler = (core.ConnectHandler) this.secondArg;
                    try {
                        connectHandler.onConnectFailed(wptException.type);
                    } catch (RpcException e) {
                        Logger.error("CallbackConnectionCache", "handler.connectFail() throw exception", e);
                    }
                } else if (exc instanceof TransportException) {
                    TransportException transportException = (TransportException) exc;
                    // For TransportException, type 1 is the one that removes the callback before
                    // the handler is notified.
                    if (transportException.type == 1) {
                        ((CallbackRegistry) this.fourthArg).dropCallback((CallbackInfo) this.firstArg);
                    }
                    core.ConnectHandler connectHandler2 = (core.ConnectHandler) this.secondArg;
                    try {
                        connectHandler2.onConnectFailed(transportException.type);
                    } catch (RpcException e2) {
                        Logger.error("CallbackConnectionCache", "handler.connectFail() throw exception", e2);
                    }
                    return;
                }
                // Reached after a WptException, or when the exception matches neither type.
                return;
            default:
                if (exc instanceof wpt.WptException) {
                    wpt.WptException wptException2 = (wpt.WptException) exc;
                    // Same rule as kind 7: type 1006 drops the callback, then the discovery
                    // handler is informed.
                    if (wptException2.type == 1006) {
                        ((CallbackRegistry) this.fourthArg).dropCallback((CallbackInfo) this.firstArg);
                    }
                    DiscoveryCallbackHandler callbackHandler = (DiscoveryCallbackHandler) this.secondArg;
                    try {
                        callbackHandler.onConnectFailed(wptException2.type);
                        return;
                    } catch (RpcException e3) {
                        Logger.error("CallbackConnectionCache", "handler.connectFail() throw exception", e3);
                        return;
                    }
                }
                if (exc instanceof TransportException) {
                    TransportException transportException2 = (TransportException) exc;
                    // As in kind 7, a TransportException of type 1 drops the callback first.
                    if (transportException2.type == 1) {
                        ((CallbackRegistry) this.fourthArg).dropCallback((CallbackInfo) this.firstArg);
                    }
                    DiscoveryCallbackHandler callbackHandler2 = (DiscoveryCallbackHandler) this.secondArg;
                    try {
                        callbackHandler2.onConnectFailed(transportException2.type);
                        return;
                    } catch (RpcException e4) {
                        Logger.error("CallbackConnectionCache", "handler.connectFail() throw exception", e4);
                        return;
                    }
                }
                // Exceptions of other types, and null, fall through without any report.
                return;
        }
    }

    @Override
    public final void run() {
        // Each case casts the slots to the types it expects. The cases do not share state apart
        // from the objects passed in.
        switch (this.kind) {
            case 0:
                // Starts an interstitial load from a context, ad unit id, request and callback.
                // Only IllegalStateException is caught and reported under the
                // "InterstitialAd.load" label. Any other exception propagates out of run.
                Context context = (Context) this.firstArg;
                String adUnitId = (String) this.secondArg;
                adload.AdLoadRequest adRequest = (adload.AdLoadRequest) this.thirdArg;
                InterstitialLoadCallback interstitialCallback = (InterstitialLoadCallback) this.fourthArg;
                try {
                    new zzbmq(context, adUnitId).zza(adRequest.parcel, interstitialCallback);
                } catch (IllegalStateException e) {
                    zzbui.zza(context).zzh(e, "InterstitialAd.load");
                }
                break;
            case 1:
                PreloadManager preloadManager = (PreloadManager) this.firstArg;
                String key = (String) this.secondArg;
                adsclient.PreloadClient preloadClient = (adsclient.PreloadClient) this.thirdArg;
                zzbyz listener = (zzbyz) this.fourthArg;
                PreloadRegistry registry = preloadManager.registry;
                // The registry is loaded before its entries are read. The contains check then runs
                // under the registry lock so it sees a consistent set.
                registry.ensureLoaded();
                boolean contains;
                synchronized (registry.lock) {
                    contains = registry.entries.contains(key);
                }
                // A preload is requested only when the key is not yet registered and the manager
                // is not disabled. Otherwise the task does nothing.
                if (!contains && !preloadManager.isDisabled()) {
                    Context context2 = preloadManager.context;
                    preloadClient.zzf(new wrapping.WrappedObject(context2), listener, null);
                    break;
                }
                break;
            case 2:
                QueueReporter reporter = (QueueReporter) this.firstArg;
                zzdrx record = (zzdrx) this.secondArg;
                // Reports the same record against two deques in a fixed order, the one in thirdArg
                // labelled "to" and then the one in fourthArg labelled "of".
                reporter.report(record, (ArrayDeque) this.thirdArg, "to");
                reporter.report(record, (ArrayDeque) this.fourthArg, "of");
                break;
            case 3:
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.secondArg;
                try {
                    // Removing the ContinuationInterceptor makes runBlocking run the transaction
                    // on its own event loop in this thread instead of dispatching it elsewhere.
                    // The rest of the caller's context is kept.
                    CoroutineContext coroutineContext = ((CoroutineContext) this.firstArg).minusKey(kotlin.coroutines.ContinuationInterceptor.Key);
                    RemoteDatabase_Impl remoteDatabase = (RemoteDatabase_Impl) this.thirdArg;
                    TransactionBody transactionBody = (TransactionBody) this.fourthArg;
                    BuildersKt.runBlocking(coroutineContext, new TransactionBlock(remoteDatabase, continuation, transactionBody, null));
                } catch (Throwable th) {
                    // Any throwable, including one from the transaction body, cancels the
                    // continuation. The awaiting coroutine therefore resumes with that error
                    // instead of hanging.
                    continuation.cancel(th);
                }
                break;
            case 4:
                // Same pattern as case 0, but for a rewarded load. Only IllegalStateException is
                // caught and reported.
                Context context3 = (Context) this.firstArg;
                String adUnitId2 = (String) this.secondArg;
                adload.AdLoadRequest adRequest2 = (adload.AdLoadRequest) this.thirdArg;
                rewarded.RewardedLoadCallback rewardedCallback = (rewarded.RewardedLoadCallback) this.fourthArg;
                try {
                    new zzbwz(context3, adUnitId2).zza(adRequest2.parcel, rewardedCallback);
                    break;
                } catch (IllegalStateException e2) {
                    zzbui.zza(context3).zzh(e2, "RewardedAd.load");
                }
                break;
            case 5:
                // Same pattern as case 0, for a rewarded-interstitial load.
                Context context4 = (Context) this.firstArg;
                String adUnitId3 = (String) this.secondArg;
                adload.AdLoadRequest adRequest3 = (adload.AdLoadRequest) this.thirdArg;
                rewardedinterstitial.RewardedInterstitialLoadCallback rewardedInterstitialCallback = (rewardedinterstitial.RewardedInterstitialLoadCallback) this.fourthArg;
                try {
                    new zzbxk(context4, adUnitId3).zza(adRequest3.parcel, rewardedInterstitialCallback);
                    break;
                } catch (IllegalStateException e3) {
                    zzbui.zza(context4).zzh(e3, "RewardedInterstitialAd.load");
                }
                break;
            case 6:
                JmdnsHolder jmdnsHolder = (JmdnsHolder) this.fourthArg;
                // The resolve is requested only while the holder reports it is running. Otherwise
                // the task is a no-op.
                if (jmdnsHolder.running) {
                    jmdns.JmdnsManager jmdnsManager = (jmdns.JmdnsManager) jmdnsHolder.manager;
                    // The getClass call only forces a NullPointerException here when the manager
                    // is null.
                    jmdnsManager.getClass();
                    String serviceType = (String) this.secondArg;
                    String serviceName = (String) this.firstArg;
                    String subtype = (String) this.thirdArg;
                    Logger.info("JmdnsManager", "Requesting to resolve service Service Type: " + serviceType + " Service Name: " + serviceName + " Subtype: " + subtype, null);
                    ServiceResolver resolver = jmdnsManager.resolver;
                    // The resolver is started and told to watch the service type before the
                    // resolve request for that type is issued.
                    resolver.start();
                    resolver.watchType(serviceType);
                    resolver.resolve(resolver.buildRequest(serviceType, serviceName, subtype));
                }
                break;
            case 7:
                // Kind 7 delivers a pooled client to a ConnectHandler, and any failure goes
                // through notifyConnectFailure.
                notifyClientReady();
                break;
            case 8:
                // getDiscoveryClient may already have retried three times and reported its own
                // failure. A null result skips the invoke entirely.
                CallbackClient discoveryClient = getDiscoveryClient();
                if (discoveryClient != null) {
                    boolean invoked = false;
                    Exception lastException = null;
                    int i = 0;
                    // Each failure replaces the connection pool and retries, at most three times.
                    while (i < 3 && discoveryClient != null && !invoked) {
                        try {
                            synchronized (discoveryClient) {
                                // invoke runs under the client's monitor, the same lock
                                // notifyClientReady takes when delivering a client.
                                invoked = ((DiscoveryCallbackHandler) this.secondArg).invoke(discoveryClient);
                                Logger.debug("CallbackConnectionCache", "Service discovery callback invokes successfully", null);
                            }
                            // A call that returns, true or false, ends the retries, and an earlier
                            // failure is no longer reported.
                            lastException = null;
                            break;
                        } catch (Exception e4) {
                            lastException = e4;
                            logCallbackConnectRetryError(lastException, (CallbackInfo) this.firstArg);
                            i++;
                            ((service.CallbackConnection) this.thirdArg).pool.close();
                            ((service.CallbackConnection) this.thirdArg).pool = new core.ClientPool((CallbackInfo) this.firstArg, new config.ClientPoolConfig(10));
                            // Each retry can itself run up to three acquire attempts inside
                            // getDiscoveryClient. A null result here also ends the loop.
                            discoveryClient = getDiscoveryClient();
                        }
                    }
                    // Reached after success too, with lastException null.
                    // notifyConnectFailure then matches neither exception type and does nothing,
                    // so only a real final error is reported.
                    notifyConnectFailure(lastException);
                    break;
                }
                break;
            case 9:
                ArrayList explorers = (ArrayList) this.firstArg;
                // Timed searches start only for a non-empty explorer list. The filter is applied
                // and the next run is scheduled for empty lists as well.
                boolean explorersEmpty = explorers.isEmpty();
                filters.SearchFilter searchFilter = (filters.SearchFilter) this.secondArg;
                Boolean sameAccount = searchFilter.sameAccount;
                service.EndpointDiscoveryService discoveryService = (service.EndpointDiscoveryService) this.fourthArg;
                try {
                    if (!explorersEmpty) {
                        // The getClass call throws NullPointerException when the filter has no
                        // sameAccount value. That happens before the timed search would unbox it.
                        sameAccount.getClass();
                        Logger.debug("EndpointDiscoveryService", String.format("turn on timed active transport searches, same account: %b, explorers: %s", sameAccount, explorers), null);
                        discoveryService.searches.startTimed(null, explorers, sameAccount);
                    }
                    // applySearches runs before scheduleNext. If either throws RpcException, it is
                    // logged, and an exception from applySearches means scheduleNext is skipped.
                    service.EndpointDiscoveryService.applySearches(discoveryService, searchFilter, (CallbackInfo) this.thirdArg, explorers);
                    service.EndpointDiscoveryService.scheduleNext(discoveryService);
                } catch (RpcException e5) {
                    Logger.error("EndpointDiscoveryService", "Exception in making specific searches", e5);
                }
                break;
            case 10:
                // Copies bytes in one direction from the transport in firstArg to the one in
                // thirdArg. fourthArg holds the metric name used for timing events.
                transport.Transport inTransport = (transport.Transport) this.firstArg;
                transport.Transport outTransport = (transport.Transport) this.thirdArg;
                String metricName = (String) this.fourthArg;
                String bridgeName = (String) this.secondArg;
                Logger.debug("TThreadPoolServiceRouter.TransportBridge", "Starting bridge " + bridgeName + ", in=" + inTransport + ", out_=" + outTransport, null);
                // With either transport null, nothing is copied and neither transport is closed.
                if (inTransport != null && outTransport != null) {
                    try {
                        try {
                            byte[] buffer = new byte[4096];
                            while (true) {
                                // Reads at most 4096 bytes per pass. The loop ends when read
                                // returns 0 or less. Example: 10000 bytes arriving in full chunks
                                // are copied as 4096, 4096 and 1808, each written and flushed.
                                int read = inTransport.read(buffer, 0, 4096);
                                if (read <= 0) {
                                    break;
                                }
                                // Metric events with codes 2 and 3 bracket each write and flush.
                                // Code 4 is recorded on any error.
                                Logger.metric(metricName, 2, 0.0d);
                                outTransport.write(buffer, 0, read);
                                outTransport.flush();
                                Logger.metric(metricName, 3, 0.0d);
                            }
                        } catch (TransportException e6) {
                            Logger.metric(metricName, 4, 0.0d);
                            int errorType = e6.type;
                            // Types 4 and 1 are logged at debug level, as the messages name them
                            // end of stream and socket not open. Every other transport type is
                            // logged as an error with the exception.
                            if (errorType == 4) {
                                Logger.debug("TThreadPoolServiceRouter.TransportBridge", bridgeName + " closed connection. EOF Reached. Message : " + e6.getMessage(), null);
                            } else if (errorType == 1) {
                                Logger.debug("TThreadPoolServiceRouter.TransportBridge", bridgeName + " closed connection. Socket Not Open. Message : " + e6.getMessage(), null);
                            } else {
                                Logger.error("TThreadPoolServiceRouter.TransportBridge", "Transport error on " + bridgeName, e6);
                            }
                        } catch (Exception e7) {
                            Logger.metric(metricName, 4, 0.0d);
                            Logger.error("TThreadPoolServiceRouter.TransportBridge", "Error occurred during processing of message in " + bridgeName + " message:" + e7.getMessage(), e7);
                        }
                    } finally {
                        // Both transports are closed however the loop ends, output first, so the
                        // peer on either side sees the bridge go away.
                        outTransport.close();
                        inTransport.close();
                    }
                }
                break;
            case 11:
                menu.MenuLevel menuLevel = (menu.MenuLevel) this.firstArg;
                // closeImmediately is set only around closing this level's menu and is reset
                // straight after. Other closes are not affected.
                if (menuLevel != null) {
                    ((menu.MenuPopup) ((menu.MenuHoverCallback) this.fourthArg).delegate).closeImmediately = true;
                    menuLevel.menu.close(false);
                    ((menu.MenuPopup) ((menu.MenuHoverCallback) this.fourthArg).delegate).closeImmediately = false;
                }
                menu.MenuEntry menuEntry = (menu.MenuEntry) this.secondArg;
                // After that, an enabled entry with a submenu is acted on through the menu model
                // with a flag value of 4.
                if (menuEntry.isEnabled() && menuEntry.hasSubMenu()) {
                    ((menu.MenuModel) this.thirdArg).performAction(menuEntry, null, 4);
                    break;
                }
                break;
            case 12:
                // Collects the app's queued upload batches and returns them to the callback in
                // fourthArg. With the upload-batches flag off, the callback receives an empty
                // list.
                UploadBatchCallback batchCallback = (UploadBatchCallback) this.fourthArg;
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.firstArg;
                serviceImpl.engine.ensureStarted();
                MeasurementEngine engine = serviceImpl.engine;
                boolean uploadBatchesEnabled = engine.getConfig().isEnabled(null, MeasurementFlags.UPLOAD_BATCHES);
                String appId = (String) this.secondArg;
                UploadBatchList batchList;
                if (!uploadBatchesEnabled) {
                    batchList = new UploadBatchList(Collections.EMPTY_LIST);
                } else {
                    measurement.Components.r(engine);
                    MeasurementStore store = engine.store;
                    MeasurementEngine.requireInitialized(store);
                    // The store is asked for at most MAX_BATCHES batches for the app, narrowed by
                    // the filter in thirdArg.
                    int maxBatches = (Integer) MeasurementFlags.MAX_BATCHES.get(null);
                    List<QueuedBatch> queuedBatches = store.getQueuedBatches(appId, (UploadBatchFilter) this.thirdArg, maxBatches);
                    ArrayList uploadBatches = new ArrayList();
                    for (QueuedBatch batch : queuedBatches) {
                        // A batch whose destination URL is in backoff is skipped with a verbose
                        // log and is not returned.
                        if (!engine.canUploadTo(appId, batch.url)) {
                            engine.zzj().verbose.logDetails("[sgtm] batch skipped due to destination in backoff. appId, rowId, url", appId, Long.valueOf(batch.rowId), batch.url);
                        } else {
                            int retryCount = batch.retryCount;
                            long lastUploadMillis = batch.lastUploadMillis;
                            boolean readyForUpload = true;
                            // A batch that has never been retried is ready at once. Otherwise it
                            // must wait out its backoff.
                            if (retryCount > 0) {
                                // Exponential backoff; batches past the retry limit are never sent.
                                readyForUpload = false;
                                if (retryCount <= ((Integer) MeasurementFlags.MAX_RETRIES.get(null)).intValue()) {
                                    long retryBaseMillis = (Long) MeasurementFlags.RETRY_BASE_MILLIS.get(null);
                                    // The delay doubles per retry and is capped at
                                    // RETRY_MAX_MILLIS. Example with a base of 1000 and a cap of
                                    // 60000: retry 1 waits 1000, retry 3 waits 4000, and retry 7
                                    // would give 64000 but is capped at 60000.
                                    long backoffMillis = Math.min(retryBaseMillis * (1L << (retryCount - 1)), ((Long) MeasurementFlags.RETRY_MAX_MILLIS.get(null)).longValue());
                                    ((time.DefaultTimeSource) engine.zzb()).getClass();
                                    // Ready once the current time reaches the last upload time
                                    // plus the delay.
                                    readyForUpload = System.currentTimeMillis() >= backoffMillis + lastUploadMillis;
                                }
                                if (!readyForUpload) {
                                    engine.zzj().verbose.logDetails("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", appId, Long.valueOf(batch.rowId), Long.valueOf(lastUploadMillis));
                                }
                            }
                            if (readyForUpload) {
                                Bundle bundle = new Bundle();
                                // The batch headers are copied into the Bundle as string pairs.
                                // Each key and value must be a String, or the casts throw.
                                for (Object entryObject : batch.headers.entrySet()) {
                                    Map.Entry entry = (Map.Entry) entryObject;
                                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                                }
                                byte[] payload = batch.payload.c();
                                int uploadType = batch.uploadType.code;
                                String url = batch.url;
                                long creationTimestamp = batch.creationTimestamp;
                                long rowId = batch.rowId;
                                // The UploadBatch starts with the stored payload. The loop below
                                // rewrites its data before the batch is added.
                                UploadBatch uploadBatch = new UploadBatch(rowId, payload, url, bundle, uploadType, creationTimestamp, "");
                                try {
                                    // Parses the payload and stamps each contained entry with the
                                    // current wall-clock time, rebuilding the entry and setting it
                                    // back at the same index. The result is then reserialized into
                                    // uploadBatch.data.
                                    r2_2 batchBuilder = (o1_2) ProtoUtils.mergeFrom(p1_2.v(), uploadBatch.data);
                                    for (int index = 0; index < ((p1_2) batchBuilder.b).m(); index++) {
                                        r2_2 bundleBuilder = (q1_2) ((p1_2) batchBuilder.b).o(index).j();
                                        ((time.DefaultTimeSource) engine.zzb()).getClass();
                                        long currentTimeMillis = System.currentTimeMillis();
                                        bundleBuilder.e();
                                        r1_2.K1((r1_2) bundleBuilder.b, currentTimeMillis);
                                        batchBuilder.e();
                                        p1_2.p((p1_2) batchBuilder.b, index, (r1_2) bundleBuilder.c());
                                    }
                                    uploadBatch.data = ((p1_2) batchBuilder.c()).c();
                                    // The readable form is built only when the log accepts level 2
                                    // messages, which avoids describing the payload otherwise.
                                    if (engine.zzj().isLoggable(2)) {
                                        ProtoUtils protoUtils = engine.protoUtils;
                                        MeasurementEngine.requireInitialized(protoUtils);
                                        uploadBatch.debugText = protoUtils.describe((p1_2) batchBuilder.c());
                                    }
                                } catch (A2_2 e8) {
                                    engine.zzj().warn.logValue(appId, "Failed to parse queued batch. appId");
                                    continue;
                                }
                                uploadBatches.add(uploadBatch);
                            }
                        }
                    }
                    batchList = new UploadBatchList(uploadBatches);
                }
                try {
                    // The count is logged only after the callback accepts the list. A
                    // RemoteException from the callback is logged and swallowed.
                    batchCallback.onBatches(batchList);
                    engine.zzj().verbose.logValues(appId, "[sgtm] Sending queued upload batches to client. appId, count", batchList.batches.size());
                    break;
                } catch (RemoteException e9) {
                    engine.zzj().error.logValues(appId, "[sgtm] Failed to return upload batches for app", e9);
                }
                break;
            case 13:
                MeasurementServiceImpl serviceImpl2 = (MeasurementServiceImpl) this.firstArg;
                // Either clears or saves the app's default event parameters from thirdArg. After
                // saving, it may backfill earlier events with them.
                boolean clearEmptyParams = serviceImpl2.engine.getConfig().isEnabled(null, MeasurementFlags.CLEAR_EMPTY_DEFAULT_PARAMS);
                MeasurementEngine engine2 = serviceImpl2.engine;
                boolean backfillWithTimestamp = engine2.getConfig().isEnabled(null, MeasurementFlags.BACKFILL_WITH_TIMESTAMP);
                Bundle defaultParams = (Bundle) this.thirdArg;
                boolean paramsEmpty = defaultParams.isEmpty();
                String appId2 = (String) this.secondArg;
                // An empty bundle deletes the app's row only when the clear flag is on. With the
                // flag off, an empty bundle is stored like any other.
                if (paramsEmpty && clearEmptyParams) {
                    MeasurementStore store2 = engine2.store;
                    MeasurementEngine.requireInitialized(store2);
                    store2.checkWorkerThread();
                    store2.checkReady();
                    try {
                        store2.getDatabase().execSQL("delete from default_event_params where app_id=?", new String[]{appId2});
                        break;
                    } catch (SQLiteException e10) {
                        store2.zzj().error.logValue(e10, "Error clearing default event params");
                    }
                } else {
                    MeasurementStore store3 = engine2.store;
                    MeasurementEngine.requireInitialized(store3);
                    store3.checkWorkerThread();
                    store3.checkReady();
                    MeasurementHost host = (MeasurementHost) store3.host;
                    // The parameters are serialized as an event named "dep" with zero timestamps,
                    // so they can be stored as bytes.
                    StoredEvent storedEvent = new StoredEvent(host, "", appId2, "dep", 0L, 0L, defaultParams);
                    byte[] serializedParams = store3.getProtoUtils().toEventProto(storedEvent).c();
                    MeasurementLog log = store3.zzj();
                    String formattedAppId = ((MeasurementHost) store3.host).appIdFormatter.format(appId2);
                    Integer dataSize = Integer.valueOf(serializedParams.length);
                    log.verbose.logValues(formattedAppId, "Saving default event parameters, appId, data size", dataSize);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", appId2);
                    contentValues.put("parameters", serializedParams);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing
                        // row for the app is replaced. A result of -1 means the insert failed.
                        if (store3.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                            store3.zzj().error.logValue(MeasurementLog.safeAppId(appId2), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e11) {
                        store3.zzj().error.logValues(MeasurementLog.safeAppId(appId2), "Error storing default event parameters. appId", e11);
                    }
                    MeasurementStore store4 = engine2.store;
                    MeasurementEngine.requireInitialized(store4);
                    AppInfo appInfo = (AppInfo) this.fourthArg;
                    long startTimestamp = appInfo.startTimestamp;
                    MeasurementHost host2 = (MeasurementHost) store4.host;
                    // Without the timestamp flag, backfill only shortly after the given start time.
                    if (!host2.config.isEnabled(null, MeasurementFlags.BACKFILL_WITH_TIMESTAMP)) {
                        host2.clock.getClass();
                        if (System.currentTimeMillis() > 15000 + startTimestamp) {
                            break;
                        }
                    }
                    long backfillCount;
                    try {
                        // The '!' escape makes '_' literal, so this counts events whose names do
                        // not start with an underscore. Any such event since the start time means
                        // no backfill.
                        if (store4.queryLong("select count(*) from raw_events where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;", new String[]{appId2, String.valueOf(startTimestamp)}, 0L) > 0) {
                            break;
                        }
                        // Otherwise the events starting with an underscore are counted. Only a
                        // positive count leads to a backfill.
                        backfillCount = store4.queryLong("select count(*) from raw_events where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;", new String[]{appId2, String.valueOf(startTimestamp)}, 0L);
                    } catch (SQLiteException e12) {
                        store4.zzj().error.logValue(e12, "Error checking backfill conditions");
                        break;
                    }
                    if (backfillCount > 0) {
                        // The start timestamp is passed only when the backfill-with-timestamp flag
                        // read at the top is on. Otherwise the store receives null for it.
                        if (backfillWithTimestamp) {
                            MeasurementStore store5 = engine2.store;
                            MeasurementEngine.requireInitialized(store5);
                            store5.backfillEvents(appId2, appInfo.startTimestamp, null, defaultParams);
                            break;
                        } else {
                            MeasurementStore store6 = engine2.store;
                            MeasurementEngine.requireInitialized(store6);
                            store6.backfillEvents(appId2, null, null, defaultParams);
                            break;
                        }
                    }
                }
                break;
            case 14:
                RemoteServiceBridge bridge = measurement.Components.p(((AppMeasurementDynamiteService) this.fourthArg).a);
                base.ComponentBase utils = bridge.getUtils();
                // Any non-zero availability result, with 12451000 as the minimum version, means
                // the event is not bundled.
                int availabilityCode = availability.ServicesAvailability.instance.check(((MeasurementHost) utils.host).context, 12451000);
                com.google.android.gms.internal.measurement.W_2 receiver = (com.google.android.gms.internal.measurement.W_2) this.firstArg;
                if (availabilityCode != 0) {
                    bridge.zzj().warn.log("Not bundling data. Service unavailable or out of date");
                    // An empty array is still delivered so the receiver gets an answer.
                    bridge.getUtils().deliverBytes(receiver, new byte[0]);
                    break;
                } else {
                    EventParcel eventParcel = (EventParcel) this.thirdArg;
                    String bundleAppId = (String) this.secondArg;
                    // The six-argument constructor puts the bridge in fourthArg, the event in
                    // firstArg, the app id in secondArg and the receiver in thirdArg. These are
                    // exactly the slots case 17 reads.
                    bridge.runOnConnection(new TaskRunnable(bridge, eventParcel, bundleAppId, receiver, 17, false));
                    break;
                }
            case 15:
                RemoteServiceBridge bridge2 = measurement.Components.p((MeasurementHost) ((MeasurementApi) this.fourthArg).host);
                // Queues a request on the service connection. It carries the result reference, two
                // strings from secondArg and thirdArg, and freshly built app info.
                bridge2.runOnConnection(new service.MeasurementTask(bridge2, (AtomicReference) this.firstArg, (String) this.secondArg, (String) this.thirdArg, bridge2.buildAppInfo(false)));
                break;
            case 16:
                RemoteServiceBridge bridge3 = (RemoteServiceBridge) this.firstArg;
                AtomicReference atomicReference = (AtomicReference) this.secondArg;
                // Runs under the monitor of the shared reference, which lets the notifyAll below
                // wake threads waiting on it.
                synchronized (atomicReference) {
                    try {
                        MeasurementServiceClient serviceClient = bridge3.service;
                        if (serviceClient == null) {
                            bridge3.zzj().error.log("[sgtm] Failed to get upload batches; not connected to service");
                        } else {
                            com.google.android.gms.common.internal.F_2.h((AppInfo) this.thirdArg);
                            // The UploadBatchReceiver is given the same reference, so results can
                            // be delivered through it.
                            serviceClient.requestUploadBatches((AppInfo) this.thirdArg, (UploadBatchFilter) this.fourthArg, new UploadBatchReceiver(bridge3, atomicReference));
                            bridge3.markActive();
                        }
                    } catch (RemoteException e13) {
                        bridge3.zzj().error.logValue(e13, "[sgtm] Failed to get upload batches; remote exception");
                        // After a remote failure, waiters on the reference are woken so they do
                        // not keep waiting for a result.
                        atomicReference.notifyAll();
                    }
                }
                break;
            case 17:
                com.google.android.gms.internal.measurement.W_2 bytesReceiver = (com.google.android.gms.internal.measurement.W_2) this.thirdArg;
                RemoteServiceBridge bridge4 = (RemoteServiceBridge) this.fourthArg;
                byte[] bundledBytes = null;
                try {
                    MeasurementServiceClient serviceClient2 = bridge4.service;
                    if (serviceClient2 == null) {
                        // Without a service connection, bundledBytes stays null.
                        bridge4.zzj().error.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundledBytes = serviceClient2.bundleEvent((String) this.secondArg, (EventParcel) this.firstArg);
                        bridge4.markActive();
                    }
                } catch (RemoteException e14) {
                    bridge4.zzj().error.logValue(e14, "Failed to send event to the service to bundle");
                } finally {
                    // Delivery happens in finally, so the receiver is answered on success, on a
                    // missing connection and on a remote failure. In the last two cases it
                    // receives null.
                    bridge4.getUtils().deliverBytes(bytesReceiver, bundledBytes);
                }
                break;
            case 18:
                RemoteServiceBridge bridge5 = measurement.Components.p(((AppMeasurementDynamiteService) this.fourthArg).a);
                // Like case 15, but the queued request also carries the receiver from firstArg.
                bridge5.runOnConnection(new service.MeasurementTask(bridge5, (String) this.secondArg, (String) this.thirdArg, bridge5.buildAppInfo(false), (com.google.android.gms.internal.measurement.W_2) this.firstArg));
                break;
            case 19:
                events.EventLogTask eventLogTask = (events.EventLogTask) this.fourthArg;
                EventUtils eventUtils = ((MeasurementEngine) eventLogTask.engine).getEventUtils();
                MeasurementEngine engine3 = (MeasurementEngine) eventLogTask.engine;
                ((time.DefaultTimeSource) engine3.zzb()).getClass();
                long now = System.currentTimeMillis();
                // Builds an event with origin "auto" and the current time. The event is then
                // logged under the name or id in secondArg.
                EventParcel eventParcel2 = eventUtils.createEvent((String) this.firstArg, (Bundle) this.thirdArg, "auto", now, false);
                com.google.android.gms.common.internal.F_2.h(eventParcel2);
                engine3.logEvent((String) this.secondArg, eventParcel2);
                break;
            default:
                // Same load pattern as case 0, for an app-open ad. Any kind without its own case
                // ends up here.
                Context context5 = (Context) this.firstArg;
                String adUnitId4 = (String) this.secondArg;
                adload.AdLoadRequest adRequest4 = (adload.AdLoadRequest) this.thirdArg;
                appopen.AppOpenLoadCallback appOpenCallback = (appopen.AppOpenLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = adRequest4.parcel;
                    new zzbav(context5, adUnitId4, requestParcel, appOpenCallback).zza();
                } catch (IllegalStateException e15) {
                    zzbui.zza(context5).zzh(e15, "AppOpenAd.load");
                }
                break;
        }
    }

    /**
     * Fills the slots in parameter order, with no type checks at construction. Mistakes show up as
     * cast failures in run.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Fixes the kind at 10. The metric name is derived from the input transport with the given
     * prefix.
     */
    public TaskRunnable(transport.Transport input, transport.Transport output, String name) {
        this.kind = 10;
        this.firstArg = input;
        this.thirdArg = output;
        this.secondArg = name;
        this.fourthArg = service.MetricNames.forTransport(input, "SERVER_METHOD_CALL_PROCESSING_TIME_");
    }

    /**
     * The owner goes to fourthArg and the next three arguments fill firstArg, secondArg and
     * thirdArg in order, as case 14 relies on.
     */
    public TaskRunnable(Object owner, Object first, Object second, Object third, int kind, boolean variant) {
        this.kind = kind;
        this.fourthArg = owner;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Parameter order differs from slot order here: the second parameter fills secondArg and the
     * third fills firstArg.
     */
    public TaskRunnable(Object owner, String second, String first, Object third, int kind) {
        this.kind = kind;
        this.fourthArg = owner;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
    }

    /**
     * Fixes the kind at 14 and places each argument in the slot case 14 reads.
     */
    public TaskRunnable(AppMeasurementDynamiteService measurementService, com.google.android.gms.internal.measurement.W_2 receiver, EventParcel event, String appId) {
        this.kind = 14;
        this.firstArg = receiver;
        this.thirdArg = event;
        this.secondArg = appId;
        this.fourthArg = measurementService;
    }
}
