// Stand-in for the team platform's item id: "_" followed by 22 URL-safe base64 characters.
package com.ibm.team.repository.common;

import java.nio.ByteBuffer;
import java.util.Base64;

public final class UUID {
	private final String uuidValue;

	private UUID(String uuidValue) {
		this.uuidValue = uuidValue;
	}

	public static UUID generate() {
		java.util.UUID random = java.util.UUID.randomUUID();
		ByteBuffer bytes = ByteBuffer.allocate(16).putLong(random.getMostSignificantBits()).putLong(random.getLeastSignificantBits());
		return new UUID("_" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes.array()));
	}

	public static UUID valueOf(String uuidValue) {
		if (uuidValue == null || !uuidValue.matches("_[A-Za-z0-9_-]{22}")) {
			throw new IllegalArgumentException("Not a valid UUID: " + uuidValue);
		}
		return new UUID(uuidValue);
	}

	public String getUuidValue() {
		return uuidValue;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof UUID && uuidValue.equals(((UUID) other).uuidValue);
	}

	@Override
	public int hashCode() {
		return uuidValue.hashCode();
	}

	@Override
	public String toString() {
		return uuidValue;
	}
}
