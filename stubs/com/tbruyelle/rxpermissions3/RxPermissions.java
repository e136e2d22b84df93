// Stand-in for RxPermissions (rxpermissions3), served by no registry (README "Stand-ins"): asks Android for the
// permissions through the activity's result registry and emits the answer.
package com.tbruyelle.rxpermissions3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    static final AtomicInteger requests = new AtomicInteger();
    final Supplier<FragmentActivity> activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment::requireActivity;
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return ask(permissions).map(answers -> Arrays.stream(permissions)
                .allMatch(name -> Boolean.TRUE.equals(answers.get(name))));
    }

    /** Emits one Permission for each permission asked, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        return ask(permissions).flatMap(answers -> Observable.fromArray(permissions)
                .map(name -> new Permission(name, Boolean.TRUE.equals(answers.get(name)))));
    }

    Observable<Map<String, Boolean>> ask(String[] permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.get().getActivityResultRegistry().register(
                    "rxpermissions#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                        launcher[0].unregister();
                        emitter.onNext(answers);
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
