SELECT t.KMK_CODE CODE, t.KMK_NAME_S NAME
FROM KMK_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
AND t.KMK_CODE = /*KmkCode*/'x'
/*IF KmkCntAp != null && KmkCntAp != ""*/AND t.KMK_CNT_AP = /*KmkCntAp*/'0'/*END*/
/*IF DcKbn != null && DcKbn != ""*/AND t.DC_KBN = /*DcKbn*/0/*END*/
/*IF KmkCntAr != null && KmkCntAr != ""*/AND t.KMK_CNT_AR = /*KmkCntAr*/'0'/*END*/
