UPDATE PC_KHN_MST SET KHN_KMK_CODE = /*khnKmkCode*/'0', KHN_HKM_CODE = /*khnHkmCode*/'0', KHN_UKM_CODE = /*khnUkmCode*/'0',
	KHN_KAI_CODE = /*khnKaiCode*/'0', KMK_CODE = /*kmkCode*/'0', HKM_CODE = /*hkmCode*/'0', UKM_CODE = /*ukmCode*/'0',
	STR_DATE = /*strDate*/SYSDATE, END_DATE = /*endDate*/SYSDATE, UPD_DATE = /*updDate*/SYSDATE, PRG_ID = /*prgID*/'0', USR_ID = /*userID*/'0'
WHERE KAI_CODE = /*kaiCode*/'00' AND KHN_KAI_CODE = /*oldkhnKaiCode*/'0' AND KMK_CODE = /*oldkmkCode*/'0'
AND COALESCE(HKM_CODE, '#') = COALESCE(/*oldhkmCode*/'0', '#') AND COALESCE(UKM_CODE, '#') = COALESCE(/*oldukmCode*/'0', '#')
