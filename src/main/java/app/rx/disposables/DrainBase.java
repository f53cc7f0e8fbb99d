package app.rx.disposables;

/* default */class DrainBase extends WipCounterBase {


}
