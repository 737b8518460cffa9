// Stand-in for the design tool's project path read from a project's .pdppath file.
package com.ibm.pdp.pdppath.nature;

public class PDPPath {
}
