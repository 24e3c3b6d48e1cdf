SELECT * FROM DPK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
AND DPK_SSK = /*depSsk*/'00'
/*IF upperDepCode != null && upperDepCode != ""*/
AND CASE /*dpkLvl*/0 WHEN 0 THEN DPK_LVL_0 WHEN 1 THEN DPK_LVL_1 WHEN 2 THEN DPK_LVL_2 WHEN 3 THEN DPK_LVL_3
	WHEN 4 THEN DPK_LVL_4 WHEN 5 THEN DPK_LVL_5 WHEN 6 THEN DPK_LVL_6 WHEN 7 THEN DPK_LVL_7 WHEN 8 THEN DPK_LVL_8
	ELSE DPK_LVL_9 END = /*upperDepCode*/'D1'
/*IF lowerDepFlg == 1*/AND DPK_LVL <= /*dpkLvl*/0 + 1/*END*/
/*END*/
/*IF levelCheckFlg*/AND DPK_LVL >= /*dpkLvl*/0/*END*/
/*IF dpkDepCode != null && dpkDepCode != ""*/AND DPK_DEP_CODE = /*dpkDepCode*/'D1'/*END*/
ORDER BY DPK_LVL, DPK_DEP_CODE
FETCH FIRST 1 ROWS ONLY
