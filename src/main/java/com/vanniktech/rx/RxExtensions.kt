package com.vanniktech.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.BiFunction

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}

/** Subscribes with [onNext] and rethrows every error instead of swallowing it. */
@CheckReturnValue
fun <T : Any> Observable<T>.subscribeThrowing(onNext: (T) -> Unit): Disposable = subscribe({ onNext(it) }, { throw OnErrorNotImplementedException(it) })

/** Subscribes with [onSuccess] and rethrows every error instead of swallowing it. */
@CheckReturnValue
fun <T : Any> Single<T>.subscribeThrowing(onSuccess: (T) -> Unit): Disposable = subscribe({ onSuccess(it) }, { throw OnErrorNotImplementedException(it) })

/** Emits the latest values of both Observables as a [Pair] whenever one of them emits. */
@CheckReturnValue
fun <A : Any, B : Any> Observable<A>.combineWith(other: Observable<B>): Observable<Pair<A, B>> =
  Observable.combineLatest(this, other, BiFunction<A, B, Pair<A, B>> { a, b -> a to b })
