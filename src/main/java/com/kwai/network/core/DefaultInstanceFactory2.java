/*
 * IoC factory whose newInstance returns a new DefaultServiceImpl2 on every call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class DefaultInstanceFactory2 extends Factory {
	@Override
	public Object newInstance() {
		return new DefaultServiceImpl2();
	}
}
