/*
 * Holds the activity, the clicked view and the join point in its state array, and when run passes
 * all three to the activity's dispatchClick, always returning null.
 */
package com.melrevan.buy.ui.setting.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonInfoValidateActivity$AjcClosure1 extends AroundClosure
{
	public PersonInfoValidateActivity$AjcClosure1(Object[] args)
	{ super(args); }

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		PersonInfoValidateActivity activity = (PersonInfoValidateActivity) state[0];
		View v = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		PersonInfoValidateActivity.dispatchClick(activity, v, joinPoint);

		return null;
	}
}
