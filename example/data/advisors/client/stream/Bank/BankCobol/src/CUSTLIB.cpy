       01 CUSTKEY.
          05 CUSTNO PIC 9(6).
