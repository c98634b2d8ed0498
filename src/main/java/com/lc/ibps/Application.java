package com.lc.ibps;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;

import com.lc.ibps.base.framework.domain.AbstractDomain;

/**
 * Starts the service. Domain classes carry no stereotype: every subclass of AbstractDomain is
 * registered here, as the prototype bean its @Scope declares.
 */
@SpringBootApplication
@ComponentScan(basePackages = "com.lc.ibps",
		includeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = AbstractDomain.class))
public class Application {
	public static void main(String[] args) {
		// Domain classes are picked up only by the AbstractDomain filter above, so one that stops
		// extending AbstractDomain is no longer registered as a bean.
		SpringApplication.run(Application.class, args);
	}
}
