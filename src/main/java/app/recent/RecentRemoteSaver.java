/*
 * Stores a recent remote as a hand-written suspending state machine that keeps its progress in a
 * MelleTraSuspendCall frame. A read-only lookup runs first; save then picks an upsert of the new
 * remote or an update that keeps the found row's id. Each database call can suspend; the frame's
 * label records which step to resume at: 1 after the lookup and 2 after the write.
 */
package app.recent;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import app.data.UserRemoteRepository;
import app.entity.RecentRemote;
import app.recent.FindMelleTra;
import app.recent.MelleTraSuspendCall;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Saving a recent remote, written as the suspending state machine whose frame is
 * MelleTraSuspendCall: look the remote up by type, name and address (the MAC for a Bluetooth TV,
 * the IP otherwise), then update the row found with the new time, or insert a new row.
 */
public final class RecentRemoteSaver {
    private RecentRemoteSaver() {
    }

    public static Object processMelleTra(Object receiver, RecentRemote remote, Continuation<? super Unit> completion) {
        MelleTraSuspendCall frame;
        // A frame passed back in with its top bit set in label is reused with that bit cleared;
        // any other continuation gets a new frame that wraps it.
        if (completion instanceof MelleTraSuspendCall && (((MelleTraSuspendCall) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (MelleTraSuspendCall) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new MelleTraSuspendCall(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(frame.result);
                frame.receiver = receiver;
                frame.remote = remote;
                // A remote whose type is bluetooth_tv is matched by its MAC and the lookup gets 1;
                // any other type is matched by its IP and the lookup gets 0.
                boolean bluetooth = "bluetooth_tv".equals(remote.remoteType);
                FindMelleTra lookup = new FindMelleTra(remote.remoteType, remote.remoteName,
                        bluetooth ? remote.blueToothDeviceMac : remote.remoteIp, bluetooth ? 1 : 0);
                // The label is set before the call so that a resume after suspension enters case
                // 1.
                frame.label = 1;
                Object found = DBUtil.performSuspending(((UserRemoteRepository) receiver).getDao().database, true, false, lookup, frame);
                if (found == suspended) {
                    return suspended;
                }
                return save(frame, (RecentRemote) found, suspended);
            }
            case 1: {
                ResultKt.throwOnFailure(frame.result);
                // On resume the lookup's result, the found row or null, arrives in frame.result.
                return save(frame, (RecentRemote) frame.result, suspended);
            }
            case 2: {
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private static Object save(MelleTraSuspendCall frame, RecentRemote existing, Object suspended) {
        UserRemoteRepository repository = (UserRemoteRepository) frame.receiver;
        RecentRemote remote = frame.remote;
        Function1<SQLiteConnection, Unit> write;
        // No row matched, so the new remote is upserted as given.
        if (existing == null) {
            write = connection -> {
                repository.getDao().upsertAdapter.upsert(connection, remote);
                return Unit.INSTANCE;
            };
        } else {
            // The new name, type, addresses and time are copied under the found row's id so the
            // update targets that row.
            RecentRemote known = new RecentRemote(existing.id, remote.remoteName, remote.remoteType, remote.remoteIp,
                    remote.blueToothDeviceMac, remote.lastUsed);
            write = connection -> {
                repository.getDao().updateAdapter.handle(connection, known);
                return Unit.INSTANCE;
            };
        }
        frame.label = 2;
        // The write runs on a writable connection inside a transaction; when it suspends, the
        // resume enters case 2 and returns Unit.
        Object result = DBUtil.performSuspending(repository.getDao().database, false, true, write, frame);
        if (result == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
