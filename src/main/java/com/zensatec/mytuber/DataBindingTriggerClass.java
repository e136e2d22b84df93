/*
 * Empty class whose only content is the @BindingBuildInfo annotation.
 */
package com.zensatec.mytuber;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
