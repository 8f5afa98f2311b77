// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobParameters: the job's tag and extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
