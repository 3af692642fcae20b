/*
 * Validates a bank card number with the Luhn mod-10 rule: the check digit is recomputed from every
 * digit except the last and compared with the last digit.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity.util;

import com.tencent.mars.xlog.Log;

public class BankCheck {
	/**
	 * 判断银行卡的有效性
	 */
	public static boolean isValidBankCard(String cardId) {
		final int length = cardId.length();
		String cardIdLast = cardId.substring(0, length - 1);
		char lastNum = getLuhnCheckDigit(cardIdLast);
		if (lastNum == 'N') {
			// 不合法
			return false;
		}
		final boolean flag = cardId.charAt(cardId.length() - 1) == lastNum;
		Log.e("checkBankCard", "银行卡：" + flag);
		return flag;
	}
	/**
	 * 计算Luhn校验码的散列值，用于算法：Modulus 10或Mod 10
	 *
	 * @param cardId
	 *            待添加校验码的卡号
	 * @return 校验码的散列值
	 */
	public static char getLuhnCheckDigit(String cardId) {
		if (cardId == null || cardId.trim().length() == 0
				|| !cardId.matches("\\d+")) {
			// 银行卡含有非0~9的数字
			return 'N';
		}
		cardId = cardId.trim();

		final char[] didgits = cardId.toCharArray();

		int sum = 0;
		// Counting from the rightmost payload digit as j = 0, each even j is doubled; for payload
		// 7992739871 the sum is 67, so the check digit is 10 - 7 = 3.
		for (int i = didgits.length - 1, j = 0; i >= 0; i--, j++) {
			// 从右侧第一位开始,偶数位乘以2,然后将乘积的数字相加(如果>=10)
			int temp = didgits[i] - 48;
			if (j % 2 == 0) {
				// j为偶数
				temp = temp * 2;
				// Adds up the digits of a doubled value, e.g. 8 * 2 = 16 becomes 1 + 6 = 7.
				temp = temp / 10 + temp % 10;
			}
			sum += temp;
		}

		final char lastNum;
		sum %= 10;
		if (sum != 0) {
			// 用10减去和的尾数
			sum = 10 - sum;
			lastNum = (char) (sum + 48);
		} else {
			// 和的尾数为0
			lastNum = '0';
		}

		return lastNum;
	}
}
