       01 CUSTKEY.
          05 CUSTNO PIC 9(6).
          05 FILLER PIC X(2).
