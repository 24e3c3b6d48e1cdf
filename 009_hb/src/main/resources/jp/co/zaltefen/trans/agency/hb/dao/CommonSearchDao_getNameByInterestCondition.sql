SELECT t.TJK_CODE CODE, h.HOH_HOH_NAME NAME, ' ' || b.BNK_NAME_S SEARCH_NAME
FROM TRI_SJ_MST t
LEFT JOIN AP_HOH_MST h ON h.KAI_CODE = t.KAI_CODE AND h.HOH_HOH_CODE = t.SIHA_HOU_CODE
LEFT JOIN BNK_MST b ON b.BNK_CODE = t.BNK_CODE AND b.BNK_STN_CODE = t.BNK_STN_CODE
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF ShCode != null && ShCode != ""*/AND t.TRI_CODE = /*ShCode*/'x'/*END*/
/*IF TriTjkCode != null && TriTjkCode != ""*/AND t.TJK_CODE LIKE /*TriTjkCode*/'x'/*END*/
/*IF HohHohName != null && HohHohName != ""*/AND h.HOH_HOH_NAME LIKE /*HohHohName*/'x'/*END*/
/*IF BnkNameS != null && BnkNameS != ""*/AND b.BNK_NAME_S LIKE /*BnkNameS*/'x'/*END*/
/*IF KeiDate != null && KeiDate != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN t.STR_DATE AND t.END_DATE/*END*/
ORDER BY t.TJK_CODE
