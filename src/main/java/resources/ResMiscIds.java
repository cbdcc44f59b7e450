/*
 * Declares three named integer id constants for lookup by name.
 */
package resources;

public final class ResMiscIds {
public static final int miscId0103 = 2131624195;
public static final int miscId010f = 2131624207;
public static final int miscId0110 = 2131624208;
}
