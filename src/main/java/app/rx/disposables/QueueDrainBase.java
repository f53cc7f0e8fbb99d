package app.rx.disposables;

/* default */class QueueDrainBase {


}
