SELECT zan.* FROM BG_ZAN zan
WHERE zan.KAI_CODE = /*param.companyCode*/'001' AND zan.NENDO = /*param.strYear*/'2026' AND zan.BG_SYU_CODE = /*param.bgSyuCode*/'B1'
/*IF param.beginKmkCode != null && param.beginKmkCode != ""*/AND zan.KMK_CODE >= /*param.beginKmkCode*/'1'/*END*/
/*IF param.endKmkCode != null && param.endKmkCode != ""*/AND zan.KMK_CODE <= /*param.endKmkCode*/'9'/*END*/
/*IF param.beginDepCode != null && param.beginDepCode != ""*/AND zan.DEP_CODE >= /*param.beginDepCode*/'1'/*END*/
/*IF param.endDepCode != null && param.endDepCode != ""*/AND zan.DEP_CODE <= /*param.endDepCode*/'9'/*END*/
ORDER BY
/*IF param.sort1 != null && param.sort1 != ""*//*$param.sort1*/zan.DEP_CODE, /*END*/
/*IF param.sort2 != null && param.sort2 != ""*//*$param.sort2*/zan.KMK_CODE, /*END*/
/*IF param.sort3 != null && param.sort3 != ""*//*$param.sort3*/zan.HKM_CODE, /*END*/
/*IF param.sort4 != null && param.sort4 != ""*//*$param.sort4*/zan.UKM_CODE, /*END*/
/*IF param.sort5 != null && param.sort5 != ""*//*$param.sort5*/zan.TRI_CODE, /*END*/
zan.GYO_NO
