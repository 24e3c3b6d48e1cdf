SELECT * FROM HKM_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND KMK_CODE = /*kmkCode*/'1'
/*IF hkmCode != null*/AND HKM_CODE = /*hkmCode*/'1'/*END*/
ORDER BY HKM_CODE
