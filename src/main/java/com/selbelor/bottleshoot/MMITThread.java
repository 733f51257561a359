package com.selbelor.bottleshoot;

/**
 * This class is a thread in which we create user defined thread and start it
 * through this instance. In this Thread the interface we notify threadLoop
 * method inside this class so that should be implemented in class from where we
 * have created this thread. We can also stop the thread and sleep the thread
 */
public class MMITThread extends Thread {

    volatile boolean mThreadLoop; // loop flag to run the thread.
    IMmitThreadInterface mCallbak; // call-back declaration
    int mSleeptime; // sleep time
    int mThreadNumber;

    /**
     * This is main constructor and here we have created callback object and a
     * loop flag to run our thread.
     * 
     * @param aNotifier
     *            of IMmitThreadInterface
     */

    public MMITThread(IMmitThreadInterface aNotifier, int aNumber) {
        mCallbak = aNotifier;
        mThreadLoop = true;
        mThreadNumber = aNumber;

    }

    /**
     * This method will start this thread with a given sleep time.
     * 
     * @param aSleepTime
     */

    public void StartThread(int aSleepTime) {
        mSleeptime = aSleepTime;
        // A Thread can be started only once, so a second call on the same instance throws
        // IllegalThreadStateException.
        start();
    }

    /**
     * This method can change the sleep time of this thread.
     * 
     * @param aSleepTime
     */
    public void SetSleepTime(int aSleepTime) {
        // The new interval applies from the next sleep.
        mSleeptime = aSleepTime;
    }

    /**
     * This method will stop this thread's loop.
     */

    public void StopThread() {

        // The loop checks this flag only after its sleep, so one more callback can already be
        // running, and the thread ends within one sleep interval.
        mThreadLoop = false;
    }

    /**
     * This is overrides method of super class Thread it continuously checks the
     * thread loop and if it is true it runs this method repeatably otherwise it
     * will shut out down.
     */

    public void run() {

        while (mThreadLoop) {
            // With a null callback the thread only sleeps until it is stopped.
            if (mCallbak != null) {
                mCallbak.MMITThreadNotificationCallback(mThreadNumber);
            }
            try {
                Thread.sleep(mSleeptime);
            } catch (InterruptedException ex) {
                // Interruption does not end the loop; only StopThread does.
                ex.printStackTrace();
            }
        }
    }
}
