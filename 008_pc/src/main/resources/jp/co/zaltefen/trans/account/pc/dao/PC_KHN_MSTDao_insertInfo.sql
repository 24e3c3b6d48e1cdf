INSERT INTO PC_KHN_MST (KAI_CODE, KHN_KMK_CODE, KHN_HKM_CODE, KHN_UKM_CODE, KHN_KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE,
	STR_DATE, END_DATE, INP_DATE, UPD_DATE, PRG_ID, USR_ID)
VALUES (/*kaiCode*/'00', /*khnKmkCode*/'0', /*khnHkmCode*/'0', /*khnUkmCode*/'0', /*khnKaiCode*/'0', /*kmkCode*/'0', /*hkmCode*/'0', /*ukmCode*/'0',
	/*strDate*/SYSDATE, /*endDate*/SYSDATE, /*inpdate*/SYSDATE, /*updDate*/SYSDATE, /*prgID*/'0', /*userID*/'0')
