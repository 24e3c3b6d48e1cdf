INSERT INTO T_BG0130 (KAI_CODE, PRG_ID, USR_ID, DEP_CODE, KMK_CODE, HKM_CODE, UKM_CODE, KNR_CODE_1, KNR_CODE_2, KNR_CODE_3, NENDO_YSN, MONTH_YSN, AMOUNT_YSN_SUM, MONTH_JISEKI, AMOUNT_JISEKI_SUM, KMK_SUM_KBN)
SELECT KAI_CODE, /*param.prgID*/'BG0130', /*param.userID*/'U1', DEP_CODE, KMK_CODE, HKM_CODE, UKM_CODE, K1, K2, K3, SUM(NENDO_YSN), SUM(MONTH_YSN), SUM(AMOUNT_YSN_SUM), SUM(MONTH_JISEKI), SUM(AMOUNT_JISEKI_SUM), 0
FROM (SELECT Z.KAI_CODE, Z.DEP_CODE, Z.KMK_CODE,
		CASE WHEN /*param.intItem*/0 >= 1 THEN Z.HKM_CODE END HKM_CODE, CASE WHEN /*param.intItem*/0 = 2 THEN Z.UKM_CODE END UKM_CODE,
		CASE /*param.sort1*/1 WHEN 2 THEN Z.TRI_CODE WHEN 3 THEN Z.EMP_CODE WHEN 4 THEN Z.KNR_CODE_1 WHEN 5 THEN Z.KNR_CODE_2 WHEN 6 THEN Z.KNR_CODE_3 WHEN 7 THEN Z.KNR_CODE_4 WHEN 8 THEN Z.KNR_CODE_5 WHEN 9 THEN Z.KNR_CODE_6 END K1,
		CASE /*param.sort2*/1 WHEN 2 THEN Z.TRI_CODE WHEN 3 THEN Z.EMP_CODE WHEN 4 THEN Z.KNR_CODE_1 WHEN 5 THEN Z.KNR_CODE_2 WHEN 6 THEN Z.KNR_CODE_3 WHEN 7 THEN Z.KNR_CODE_4 WHEN 8 THEN Z.KNR_CODE_5 WHEN 9 THEN Z.KNR_CODE_6 END K2,
		CASE /*param.sort3*/1 WHEN 2 THEN Z.TRI_CODE WHEN 3 THEN Z.EMP_CODE WHEN 4 THEN Z.KNR_CODE_1 WHEN 5 THEN Z.KNR_CODE_2 WHEN 6 THEN Z.KNR_CODE_3 WHEN 7 THEN Z.KNR_CODE_4 WHEN 8 THEN Z.KNR_CODE_5 WHEN 9 THEN Z.KNR_CODE_6 END K3,
		 NVL(Z.ZAN_1, 0) + NVL(Z.ZAN_2, 0) + NVL(Z.ZAN_3, 0) + NVL(Z.ZAN_4, 0) + NVL(Z.ZAN_5, 0) + NVL(Z.ZAN_6, 0) + NVL(Z.ZAN_7, 0) + NVL(Z.ZAN_8, 0) + NVL(Z.ZAN_9, 0) + NVL(Z.ZAN_10, 0) + NVL(Z.ZAN_11, 0) + NVL(Z.ZAN_12, 0) NENDO_YSN,
		CASE /*param.intMonth*/1 WHEN 1 THEN NVL(Z.ZAN_1, 0) WHEN 2 THEN NVL(Z.ZAN_2, 0) WHEN 3 THEN NVL(Z.ZAN_3, 0) WHEN 4 THEN NVL(Z.ZAN_4, 0) WHEN 5 THEN NVL(Z.ZAN_5, 0) WHEN 6 THEN NVL(Z.ZAN_6, 0) WHEN 7 THEN NVL(Z.ZAN_7, 0) WHEN 8 THEN NVL(Z.ZAN_8, 0) WHEN 9 THEN NVL(Z.ZAN_9, 0) WHEN 10 THEN NVL(Z.ZAN_10, 0) WHEN 11 THEN NVL(Z.ZAN_11, 0) WHEN 12 THEN NVL(Z.ZAN_12, 0) END MONTH_YSN,
		 CASE WHEN 1 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_1, 0) ELSE 0 END + CASE WHEN 2 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_2, 0) ELSE 0 END + CASE WHEN 3 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_3, 0) ELSE 0 END + CASE WHEN 4 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_4, 0) ELSE 0 END + CASE WHEN 5 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_5, 0) ELSE 0 END + CASE WHEN 6 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_6, 0) ELSE 0 END + CASE WHEN 7 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_7, 0) ELSE 0 END + CASE WHEN 8 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_8, 0) ELSE 0 END + CASE WHEN 9 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_9, 0) ELSE 0 END + CASE WHEN 10 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_10, 0) ELSE 0 END + CASE WHEN 11 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_11, 0) ELSE 0 END + CASE WHEN 12 <= /*param.intMonth*/1 THEN NVL(Z.ZAN_12, 0) ELSE 0 END AMOUNT_YSN_SUM,
		0 MONTH_JISEKI, 0 AMOUNT_JISEKI_SUM
	FROM BG_ZAN Z
		JOIN KMK_SUM_MST S ON S.KAI_CODE = Z.KAI_CODE AND S.KMT_CODE = /*param.strKmkCode*/'T1' AND S.KMK_CODE = Z.KMK_CODE
	WHERE Z.KAI_CODE = /*param.cmpCode*/'001' AND Z.NENDO = TO_CHAR(/*param.intNendo*/2026) AND Z.BG_SYU_CODE = /*param.strSyuCode*/'B1'
	/*IF param.strDepCode != null && param.strDepCode != ""*/
		AND Z.DEP_CODE IN (SELECT D.DPK_DEP_CODE FROM DPK_MST D WHERE D.KAI_CODE = Z.KAI_CODE AND D.DPK_SSK = /*param.strDpkSsk*/'S1'
			AND (CASE /*param.strDpkLvl*/0 WHEN 0 THEN D.DPK_LVL_0 WHEN 1 THEN D.DPK_LVL_1 WHEN 2 THEN D.DPK_LVL_2 WHEN 3 THEN D.DPK_LVL_3
				WHEN 4 THEN D.DPK_LVL_4 WHEN 5 THEN D.DPK_LVL_5 WHEN 6 THEN D.DPK_LVL_6 WHEN 7 THEN D.DPK_LVL_7 WHEN 8 THEN D.DPK_LVL_8
				ELSE D.DPK_LVL_9 END) = /*param.strDepCode*/'D1' AND D.DPK_DEP_CODE <> /*param.strDepCode*/'D1'
			/*IF param.boolIncludeSelected*/UNION SELECT /*param.strDepCode*/'D1' FROM DUAL/*END*/)
	/*END*/
	/*IF param.triCodeStr != null && param.triCodeStr != ""*/	AND Z.TRI_CODE >= /*param.triCodeStr*/'0'/*END*/
	/*IF param.triCodeEnd != null && param.triCodeEnd != ""*/	AND Z.TRI_CODE <= /*param.triCodeEnd*/'9'/*END*/
	/*IF param.empCodeStr != null && param.empCodeStr != ""*/	AND Z.EMP_CODE >= /*param.empCodeStr*/'0'/*END*/
	/*IF param.empCodeEnd != null && param.empCodeEnd != ""*/	AND Z.EMP_CODE <= /*param.empCodeEnd*/'9'/*END*/
	/*IF param.knrCode1Str != null && param.knrCode1Str != ""*/	AND Z.KNR_CODE_1 >= /*param.knrCode1Str*/'0'/*END*/
	/*IF param.knrCode1End != null && param.knrCode1End != ""*/	AND Z.KNR_CODE_1 <= /*param.knrCode1End*/'9'/*END*/
	/*IF param.knrCode2Str != null && param.knrCode2Str != ""*/	AND Z.KNR_CODE_2 >= /*param.knrCode2Str*/'0'/*END*/
	/*IF param.knrCode2End != null && param.knrCode2End != ""*/	AND Z.KNR_CODE_2 <= /*param.knrCode2End*/'9'/*END*/
	/*IF param.knrCode3Str != null && param.knrCode3Str != ""*/	AND Z.KNR_CODE_3 >= /*param.knrCode3Str*/'0'/*END*/
	/*IF param.knrCode3End != null && param.knrCode3End != ""*/	AND Z.KNR_CODE_3 <= /*param.knrCode3End*/'9'/*END*/
	/*IF param.knrCode4Str != null && param.knrCode4Str != ""*/	AND Z.KNR_CODE_4 >= /*param.knrCode4Str*/'0'/*END*/
	/*IF param.knrCode4End != null && param.knrCode4End != ""*/	AND Z.KNR_CODE_4 <= /*param.knrCode4End*/'9'/*END*/
	/*IF param.knrCode5Str != null && param.knrCode5Str != ""*/	AND Z.KNR_CODE_5 >= /*param.knrCode5Str*/'0'/*END*/
	/*IF param.knrCode5End != null && param.knrCode5End != ""*/	AND Z.KNR_CODE_5 <= /*param.knrCode5End*/'9'/*END*/
	/*IF param.knrCode6Str != null && param.knrCode6Str != ""*/	AND Z.KNR_CODE_6 >= /*param.knrCode6Str*/'0'/*END*/
	/*IF param.knrCode6End != null && param.knrCode6End != ""*/	AND Z.KNR_CODE_6 <= /*param.knrCode6End*/'9'/*END*/) X
GROUP BY KAI_CODE, DEP_CODE, KMK_CODE, HKM_CODE, UKM_CODE, K1, K2, K3
