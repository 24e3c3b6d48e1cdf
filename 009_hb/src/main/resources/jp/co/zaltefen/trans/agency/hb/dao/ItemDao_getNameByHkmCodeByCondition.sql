SELECT t.HKM_CODE CODE, t.HKM_NAME_S NAME
FROM HKM_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
AND t.HKM_CODE = /*HkmCode*/'x'
/*IF PayKmkCode != null && PayKmkCode != ""*/AND t.KMK_CODE = /*PayKmkCode*/'x'/*END*/
/*IF ProKmkCode != null && ProKmkCode != ""*/AND t.KMK_CODE = /*ProKmkCode*/'x'/*END*/
/*IF DecApKmkCode != null && DecApKmkCode != ""*/AND t.KMK_CODE = /*DecApKmkCode*/'x'/*END*/
/*IF DecArKmkCode != null && DecArKmkCode != ""*/AND t.KMK_CODE = /*DecArKmkCode*/'x'/*END*/
