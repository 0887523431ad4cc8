package com.gy.app.qualification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QDebugTest {
    @Test
    public void run() throws Exception {
        QualificationJobsTest t = new QualificationJobsTest();
        t.setUp();
        try {
            t.job64_tradeLicencesAndSubmit();
        } finally {
            t.tearDown();
        }
    }
}
