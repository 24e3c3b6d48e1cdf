SELECT bmn.* FROM BMN_MST bmn
WHERE bmn.KAI_CODE = /*kaiCode*/'001'
AND bmn.DEP_CODE = /*depCode*/'01'
/*IF bmnKbn != null && bmnKbn != ""*/AND bmn.DEP_KBN = /*bmnKbn*/'0'/*END*/
/*IF dpkSsk != null && dpkSsk != ""*/AND EXISTS (SELECT 1 FROM DPK_MST dpk WHERE dpk.KAI_CODE = bmn.KAI_CODE AND dpk.DPK_SSK = /*dpkSsk*/'01'
	AND dpk.DPK_DEP_CODE = bmn.DEP_CODE
	/*IF dpkLvl != null && dpkLvl != ""*/AND dpk.DPK_LVL >= /*dpkLvl*/'0'/*END*/
	/*IF upBmnCode != null && upBmnCode != ""*/AND /*upBmnCode*/'0' IN (dpk.DPK_LVL_0, dpk.DPK_LVL_1, dpk.DPK_LVL_2, dpk.DPK_LVL_3,
		dpk.DPK_LVL_4, dpk.DPK_LVL_5, dpk.DPK_LVL_6, dpk.DPK_LVL_7, dpk.DPK_LVL_8, dpk.DPK_LVL_9)/*END*/
	/*IF baseBmnCode != null && baseBmnCode != ""*/AND CASE /*baseDpkLvl*/'0' WHEN '0' THEN dpk.DPK_LVL_0 WHEN '1' THEN dpk.DPK_LVL_1
		WHEN '2' THEN dpk.DPK_LVL_2 WHEN '3' THEN dpk.DPK_LVL_3 WHEN '4' THEN dpk.DPK_LVL_4 WHEN '5' THEN dpk.DPK_LVL_5
		WHEN '6' THEN dpk.DPK_LVL_6 WHEN '7' THEN dpk.DPK_LVL_7 WHEN '8' THEN dpk.DPK_LVL_8 WHEN '9' THEN dpk.DPK_LVL_9
		END = /*baseBmnCode*/'0'/*END*/)/*END*/
ORDER BY bmn.DEP_CODE
