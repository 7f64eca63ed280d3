// Stand-in for the InMobi SDK, see README.
package com.inmobi.androidsdk;

public enum EducationType {
    Edu_None
}
