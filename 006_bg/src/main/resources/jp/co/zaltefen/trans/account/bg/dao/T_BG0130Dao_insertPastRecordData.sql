INSERT INTO T_BG0130 (KAI_CODE, PRG_ID, USR_ID, DEP_CODE, KMK_CODE, HKM_CODE, UKM_CODE, KNR_CODE_1, KNR_CODE_2, KNR_CODE_3, NENDO_YSN, MONTH_YSN, AMOUNT_YSN_SUM, MONTH_JISEKI, AMOUNT_JISEKI_SUM, KMK_SUM_KBN)
SELECT KAI_CODE, /*param.prgID*/'BG0130', /*param.userID*/'U1', DEP_CODE, KMK_CODE, HKM_CODE, UKM_CODE, K1, K2, K3, 0, 0, 0, SUM(MONTH_JISEKI), SUM(KIN), 0
FROM (SELECT Z.KAI_CODE, Z.DEP_CODE, Z.KMK_CODE,
		CASE WHEN /*param.intItem*/0 >= 1 THEN Z.HKM_CODE END HKM_CODE, CASE WHEN /*param.intItem*/0 = 2 THEN Z.UKM_CODE END UKM_CODE,
		CASE /*param.sort1*/1 WHEN 2 THEN Z.TRI_CODE WHEN 3 THEN Z.EMP_CODE WHEN 4 THEN Z.KNR_CODE_1 WHEN 5 THEN Z.KNR_CODE_2 WHEN 6 THEN Z.KNR_CODE_3 WHEN 7 THEN Z.KNR_CODE_4 WHEN 8 THEN Z.KNR_CODE_5 WHEN 9 THEN Z.KNR_CODE_6 END K1,
		CASE /*param.sort2*/1 WHEN 2 THEN Z.TRI_CODE WHEN 3 THEN Z.EMP_CODE WHEN 4 THEN Z.KNR_CODE_1 WHEN 5 THEN Z.KNR_CODE_2 WHEN 6 THEN Z.KNR_CODE_3 WHEN 7 THEN Z.KNR_CODE_4 WHEN 8 THEN Z.KNR_CODE_5 WHEN 9 THEN Z.KNR_CODE_6 END K2,
		CASE /*param.sort3*/1 WHEN 2 THEN Z.TRI_CODE WHEN 3 THEN Z.EMP_CODE WHEN 4 THEN Z.KNR_CODE_1 WHEN 5 THEN Z.KNR_CODE_2 WHEN 6 THEN Z.KNR_CODE_3 WHEN 7 THEN Z.KNR_CODE_4 WHEN 8 THEN Z.KNR_CODE_5 WHEN 9 THEN Z.KNR_CODE_6 END K3,
		CASE WHEN Z.SWK_TUKIDO = /*param.intMonth*/1 THEN Z.KIN ELSE 0 END MONTH_JISEKI, Z.KIN
	FROM (SELECT D.KAI_CODE, D.SWK_DEP_CODE DEP_CODE, D.SWK_KMK_CODE KMK_CODE, D.SWK_HKM_CODE HKM_CODE, D.SWK_UKM_CODE UKM_CODE,
			D.SWK_TRI_CODE TRI_CODE, D.SWK_EMP_CODE EMP_CODE, D.SWK_KNR_CODE_1 KNR_CODE_1, D.SWK_KNR_CODE_2 KNR_CODE_2,
			D.SWK_KNR_CODE_3 KNR_CODE_3, D.SWK_KNR_CODE_4 KNR_CODE_4, D.SWK_KNR_CODE_5 KNR_CODE_5, D.SWK_KNR_CODE_6 KNR_CODE_6,
			D.SWK_NENDO, D.SWK_TUKIDO,
			CASE WHEN D.SWK_DC_KBN = NVL(K.DC_KBN, 0) THEN NVL(D.SWK_KIN, 0) ELSE -NVL(D.SWK_KIN, 0) END KIN
		FROM SWK_DTL D
			LEFT JOIN KMK_MST K ON K.KAI_CODE = D.KAI_CODE AND K.KMK_CODE = D.SWK_KMK_CODE) Z
		JOIN KMK_SUM_MST S ON S.KAI_CODE = Z.KAI_CODE AND S.KMT_CODE = /*param.strKmkCode*/'T1' AND S.KMK_CODE = Z.KMK_CODE
	WHERE Z.KAI_CODE = /*param.cmpCode*/'001' AND Z.SWK_NENDO = /*param.intNendo*/2026 AND Z.SWK_TUKIDO <= /*param.intMonth*/1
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
