// Stand-in for the enterprise extensions' promotion delivery context: whether the deliver on this thread is part of a promotion.
package com.ibm.team.enterprise.internal.promotion.common;

public class DeliveryContext {
	private static final ThreadLocal<Boolean> PROMOTION = ThreadLocal.withInitial(() -> Boolean.FALSE);

	public static boolean isInPromotionContext() {
		return PROMOTION.get();
	}

	public static void setInPromotionContext(boolean inPromotion) {
		PROMOTION.set(inPromotion);
	}
}
