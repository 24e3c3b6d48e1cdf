SELECT t.UKM_CODE CODE, t.UKM_NAME_S NAME, t.UKM_NAME_K SEARCH_NAME
FROM UKM_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
AND t.UKM_CODE = /*UkmCode*/'x'
/*IF PayKmkCode != null && PayKmkCode != ""*/AND t.KMK_CODE = /*PayKmkCode*/'x' AND t.HKM_CODE = /*PayHkmCode*/'x'/*END*/
/*IF ProKmkCode != null && ProKmkCode != ""*/AND t.KMK_CODE = /*ProKmkCode*/'x' AND t.HKM_CODE = /*ProHkmCode*/'x'/*END*/
/*IF DecApKmkCode != null && DecApKmkCode != ""*/AND t.KMK_CODE = /*DecApKmkCode*/'x' AND t.HKM_CODE = /*DecApHkmCode*/'x'/*END*/
/*IF DecArKmkCode != null && DecArKmkCode != ""*/AND t.KMK_CODE = /*DecArKmkCode*/'x' AND t.HKM_CODE = /*DecArHkmCode*/'x'/*END*/
