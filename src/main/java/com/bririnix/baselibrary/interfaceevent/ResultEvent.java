/*
 * Generic single-listener relay that the singleton events extend. setListener replaces any earlier
 * listener, null silences it, and deliver calls it synchronously on whatever thread calls deliver.
 */
package com.bririnix.baselibrary.interfaceevent;

/**
 * 把结果交给游戏设置的监听；没有监听时丢弃
 */
public class ResultEvent<T> {

    public interface Listener<T> {
        void onResult(T result);
    }

    private Listener<T> listener;

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    protected void deliver(T result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
